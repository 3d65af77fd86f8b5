package util;

/**
 * String joins under the names these callers use: a prefix followed by an id (a prefs cache key
 * such as "cachedreamid12") or by a value (a log line).
 */
public final class CacheKeyUtil {
    private CacheKeyUtil() {
    }

    public static String cacheKey(String prefix, int id) {
        return prefix + id;
    }

    public static String buildKey(String prefix, int id) {
        return prefix + id;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String format(String prefix, String value) {
        return prefix + value;
    }
}
