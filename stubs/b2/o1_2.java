// Stand-in for an internal class of the Google Analytics measurement SDK (the measurement service binder): called members only.
package b2;

public final class o1_2 {
    public x3_2 b;
}
