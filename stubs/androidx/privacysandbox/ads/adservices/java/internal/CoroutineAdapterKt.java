// Stand-in for the obfuscated helper of AndroidX Privacy Sandbox's coroutine-to-future adapter: called members only.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    /** Completes the future with the job's outcome once it ends; returns the future's debug tag. */
    public static Object a(Deferred<?> deferred, Object tag, CallbackToFutureAdapter.Completer<Object> completer) {
        deferred.invokeOnCompletion(error -> {
            if (error instanceof CancellationException) {
                completer.setCancelled();
            } else if (error != null) {
                completer.setException(error);
            } else {
                completer.set(deferred.getCompleted());
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
