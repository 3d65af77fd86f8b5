// Stand-in for an internal class of the Google Analytics measurement SDK (an upload component with a setup step): called members only.
package b2;

public class p3_2 {
    public final x3_2 owner;

    public p3_2(x3_2 owner) {
        this.owner = owner;
    }

    public void q() {
        owner.t++;
    }
}
