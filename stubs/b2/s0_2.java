// Stand-in for an internal class of the Google Analytics measurement SDK (an upload component): called members only.
package b2;

public final class s0_2 {
    public final x3_2 owner;

    public s0_2(x3_2 owner) {
        this.owner = owner;
    }
}
