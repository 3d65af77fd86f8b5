// Stand-in for Guava-style int helpers (obfuscated as com.bumptech.glide.f): called members only.
package com.bumptech.glide;

public final class f {
    private f() {
    }

    /** checkedAdd: the sum, or ArithmeticException when it overflows an int. */
    public static int o(int a, int b) {
        return Math.addExact(a, b);
    }
}
