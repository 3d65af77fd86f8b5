package app.callbacks;

/**
 * Common supertype of the int callbacks in this package.
 */
public interface CallbackBase {
}
