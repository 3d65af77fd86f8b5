/*
 * Single-method callback that CallDispatcher.resume runs to continue a call.
 */
package app.calls;

/**
 * A call that was suspended and waits to go on.
 */
public interface PendingCall {
    void resume();
}
