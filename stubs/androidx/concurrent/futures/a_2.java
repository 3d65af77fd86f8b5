// Stand-in for an inlined arithmetic helper (obfuscated as androidx.concurrent.futures.a_2): called members only.
package androidx.concurrent.futures;

public final class a_2 {
    private a_2() {
    }

    /** a * b / c + d, in int arithmetic. */
    public static int a(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
