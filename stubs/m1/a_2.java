// Stand-in for Guava-style precondition checks (obfuscated as m1.a_2): called members only.
package m1;

public final class a_2 {
    private a_2() {
    }

    /** checkArgument: throws IllegalArgumentException when the condition is false. */
    public static void D0(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
