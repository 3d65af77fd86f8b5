/*
 * Maps m3.k_2's single failure method onto onFailure through a default method, so implementers
 * write only onSuccess and onFailure.
 */
package callbacks;

/**
 * Receives the outcome of an asynchronous result: its value, or the failure. It is the callback
 * that TaskRunnable task 25 hands a future's result to (m3.k_2, whose a() is the failure).
 */
public interface ResultCallback extends m3.k_2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);

    @Override
    default void a(Throwable failure) {
        onFailure(failure);
    }
}
