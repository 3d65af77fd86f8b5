/*
 * Deferred service call whose arguments are fixed at construction. run only records kind and
 * appInfo through the service's package-private send, so the call can wait in
 * RemoteService.pending until something runs it.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzp;

/**
 * One call to the measurement service, of a kind, carrying the app info.
 */
public final class RemoteCall implements Runnable {
    public final RemoteService service;
    public final zzp appInfo;
    public final int kind;

    public RemoteCall(RemoteService service, zzp appInfo, int kind) {
        this.service = service;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.send(kind, appInfo);
    }
}
