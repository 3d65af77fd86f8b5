// Stand-in for Play Billing's override-value callback: called members only.
package g1;

public final class o_2 {
    /**
     * The request type, the Consumer of the result, the Runnable to run without an override, and
     * the billing logger (app.support.h0).
     */
    public int a;
    public Object b;
    public Object c;
    public Object d_3;
    public Throwable failure;

    public void f(Throwable failure) {
        this.failure = failure;
        ((Runnable) c).run();
    }
}
