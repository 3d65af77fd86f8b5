// Stand-in for the Google Play services Preconditions helper: called members only.
package m1;

public final class a_2 {
    private a_2() {
    }

    public static void v(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void B(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
