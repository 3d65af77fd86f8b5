/*
 * Callback mapping one int to another int, typed under CallbackBase.
 */
package app.callbacks;

public interface IntFunction extends CallbackBase {
    int applyAsInt(int value);
}
