package app.support;

/**
 * Receives one OperationResult; ConsumerAdapter kind 1 forwards results here.
 */
public interface ResultListener {
    void onResult(OperationResult result);
}
