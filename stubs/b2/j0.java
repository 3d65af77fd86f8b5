// Stand-in for an internal class of the Google Analytics measurement SDK (the data store): called members only.
package b2;

public final class j0 {
    public final k1_2 owner;

    public j0(k1_2 owner) {
        this.owner = owner;
    }

    public void t() {
        owner.I.incrementAndGet();
    }

    /**
     * Clears the stored data.
     */
    public void x() {
    }
}
