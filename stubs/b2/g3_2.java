// Stand-in for an internal class of the Google Analytics measurement SDK (the upload state store): called members only.
package b2;

public final class g3_2 extends p3_2 {
    /**
     * The first run time.
     */
    public final w0_2 j = new w0_2();

    public g3_2(x3_2 owner) {
        super(owner);
    }
}
