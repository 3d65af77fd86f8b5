// Stand-in for an internal class of the Google Analytics measurement SDK (the lifecycle tracker): called members only.
package b2;

public final class l3_2 {
    public final Session g = new Session();

    public static final class Session {
        public void z() {
        }
    }
}
