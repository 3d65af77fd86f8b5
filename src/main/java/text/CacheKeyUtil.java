package text;

/**
 * String join under the name these callers use: a prefix followed by a value.
 */
public final class CacheKeyUtil {
    private CacheKeyUtil() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
