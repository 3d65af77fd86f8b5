package text;

/**
 * String join under the name this caller uses: a prefix followed by an id.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, int id) {
        return prefix + id;
    }
}
