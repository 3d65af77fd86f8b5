// Stand-in for an internal class of the Google Analytics measurement SDK (a delayed task): called members only.
package b2;

public class n_2 {
    public long c;

    public void c() {
    }
}
