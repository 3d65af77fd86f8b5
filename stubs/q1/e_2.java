// Stand-in for the app set ID SDK's storage exception: called members only.
package q1;

public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
