package callbacks;

/** Receives the outcome of an asynchronous result: its value, or the failure. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
