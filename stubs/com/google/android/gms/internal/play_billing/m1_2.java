// Stand-in for Play Billing's shaded Guava DirectExecutor: called members only.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public enum m1_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
