/*
 * Stateless helper; appendAndBuild changes the caller's builder, so calls on one builder
 * accumulate: "a" then "b" with ':' return "a:" and then "a:b:".
 */
package app.text;

/**
 * String-building helpers for keys and labels.
 */
public abstract class CacheKeyUtil {
    /**
     * Appends text, then the closing character, and returns the whole text built so far.
     */
    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }
}
