// Stand-in for an internal class of the Google Analytics measurement SDK (the service connection): called members only.
package b2;

public final class c3_2 {
    public w2_2 d;
}
