/*
 * Runs the three lookup steps one after another on the calling thread, all sharing one
 * StartupState; any kind other than 21 does nothing.
 */
package startup;

import app.ads.AdIdFetchTask;
import app.ads.SplashIdRunnable;

/**
 * The splash's device-id lookup (kind 21), run on the state's executor: the advertising id, else
 * the Firebase installation id, which falls back to a stored random id.
 */
public final class DeviceIdLookup implements Runnable {
    public final StartupState state;
    public final int kind;

    public DeviceIdLookup(StartupState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            // The advertising-id fetch runs first, then SplashIdRunnable 0 and then 1, in that
            // fixed order.
            new AdIdFetchTask(state).run();
            new SplashIdRunnable(state, 0).run();
            new SplashIdRunnable(state, 1).run();
        }
    }
}
