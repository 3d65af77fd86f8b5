// Stand-in for Play Billing's shaded Guava ListenableFuture: called members only.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs a listener on an executor once it is done. */
public interface zzec extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
