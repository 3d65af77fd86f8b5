// Stand-in for a merged precondition helper of third-party code (obfuscated as m1.a_2): called members only.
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

    /** checkArgument: throws IllegalArgumentException when the condition is false. */
    public static void D0(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
