/*
 * One object per lookup, passed to every step so that they all use the same executor, context,
 * callback and flag.
 */
package startup;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.rensavio.listeners.TokenCallback;

/**
 * The device-id lookup of one splash start: where it runs, the context it reads from, whom it
 * tells, and whether an id has been found.
 */
public final class StartupState {
    /**
     * A single-thread executor, so work submitted to it runs one task at a time in submission
     * order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final TokenCallback callback;
    /**
     * Atomic, so steps on different threads can read and set it without a lock; it starts false.
     */
    public final AtomicBoolean finished = new AtomicBoolean();

    public StartupState(Context context, TokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
