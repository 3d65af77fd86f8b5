// Stand-in for an internal class of the Google Analytics measurement SDK (the session tracker): called members only.
package b2;

public final class l1_2 {
    public k1_2 a;

    public boolean c() {
        return a != null;
    }

    public boolean d() {
        return false;
    }
}
