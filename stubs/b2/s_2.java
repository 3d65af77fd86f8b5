// Stand-in for an internal class of the Google Analytics measurement SDK (a core component): called members only.
package b2;

public final class s_2 {
    public final k1_2 owner;

    public s_2(k1_2 owner) {
        this.owner = owner;
    }

    public void m() {
        owner.I.incrementAndGet();
    }
}
