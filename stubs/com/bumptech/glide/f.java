// Stand-in for a merged helper class of third-party code (obfuscated as com.bumptech.glide.f): called members only.
package com.bumptech.glide;

public final class f {
    private f() {
    }

    /**
     * Puts each argument in place of the next %s; arguments left over are appended in brackets.
     */
    public static String q(String template, Object... args) {
        StringBuilder text = new StringBuilder();
        int start = 0;
        int used = 0;
        while (used < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            text.append(template, start, at).append(args[used++]);
            start = at + 2;
        }
        text.append(template.substring(start));
        if (used < args.length) {
            text.append(" [").append(args[used++]);
            while (used < args.length) {
                text.append(", ").append(args[used++]);
            }
            text.append(']');
        }
        return text.toString();
    }

    /** checkedAdd: the sum, or ArithmeticException when it overflows an int. */
    public static int o(int a, int b) {
        return Math.addExact(a, b);
    }
}
