// Stand-in for an internal class of the Google Analytics measurement SDK (a preference listener): called members only.
package b2;

public final class h2_2 {
    public final d2_2 frontend;
    public final k1_2 owner;
    public final int kind;

    public h2_2(d2_2 frontend, k1_2 owner, int kind) {
        this.frontend = frontend;
        this.owner = owner;
        this.kind = kind;
    }
}
