/*
 * Builds app info without session data and passes it to the service as a RemoteCall, with this
 * task's kind unchanged. While the service is disconnected, the call waits in pending instead of
 * being sent.
 */
package app.measurement;

/**
 * Work the consent side hands to another thread; kind 3 asks the service for the triggers that
 * became available.
 */
public final class ConsentTask implements Runnable {
    public final ConsentRunnable consent;
    public final int kind;

    public ConsentTask(ConsentRunnable consent, int kind) {
        this.consent = consent;
        this.kind = kind;
    }

    @Override
    public void run() {
        RemoteService remote = consent.remoteService();
        remote.enqueue(new RemoteCall(remote, remote.buildAppInfo(false), kind));
    }
}
