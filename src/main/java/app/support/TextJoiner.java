/*
 * An immutable holder of the separator string, set once by the constructor.
 */
package app.support;

/**
 * Joins texts with a fixed separator.
 */
public final class TextJoiner {
    public final String separator;

    public TextJoiner(String separator) {
        this.separator = separator;
    }
}
