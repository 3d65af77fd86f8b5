// Stand-in for Glide's executor thread factory: called members only.
package p;

public final class b {
    /**
     * Whether network access on the worker threads is forbidden.
     */
    public boolean f;
    /**
     * The uncaught-throwable strategy (b3.e_2).
     */
    public Object d;
}
