// Stand-in for Guava's Preconditions as gRPC uses them (named check.Require here): called members only.
package check;

public final class Require {
    private Require() {
    }

    public static void argument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
