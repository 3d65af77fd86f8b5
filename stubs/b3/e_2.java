// Stand-in for Glide's uncaught-throwable strategy: called members only.
package b3;

public final class e_2 {
    /**
     * 10 ignore, 11 log, otherwise throw.
     */
    public int b_3;
}
