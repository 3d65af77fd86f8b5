/*
 * Reads holder.work when run, not when built, so the latest assigned work runs; null work makes
 * run a no-op.
 */
package app.jobs;

import app.holders.Holder;

/**
 * Runs the work of a holder.
 */
public final class HolderTask implements Runnable {
    public final Holder holder;

    public HolderTask(Holder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Runnable work = holder.work;
        if (work != null) {
            work.run();
        }
    }
}
