/*
 * A single-method source that callers pull a value from whenever they need one.
 */
package app.results;

/**
 * Hands out one value on request.
 */
public interface Producer {
    Object produce();
}
