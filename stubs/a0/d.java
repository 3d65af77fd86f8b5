// Stand-in for a Kotlin string-building helper: called members only.
package a0;

public final class d {
    private d() {
    }

    public static StringBuilder t(String start) {
        return new StringBuilder(start);
    }
}
