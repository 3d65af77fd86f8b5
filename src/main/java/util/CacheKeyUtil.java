package util;

/**
 * String joins used for cache keys and log lines.
 */
public final class CacheKeyUtil {
    private CacheKeyUtil() {}

    public static String format(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String buildKey(String prefix, int value) {
        return prefix + value;
    }
}
