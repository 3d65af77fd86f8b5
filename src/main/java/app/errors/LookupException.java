/*
 * Unchecked, so callers need not declare it; it keeps no cause.
 */
package app.errors;

/**
 * Thrown when a value is asked for and there is none to give; it carries the message it was made
 * with.
 */
public class LookupException extends RuntimeException {
    public LookupException(String message) {
        super(message);
    }
}
