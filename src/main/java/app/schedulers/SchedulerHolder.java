/*
 * Resolves the scheduler once, at class initialisation, via SchedulerCallable mode 0, which is
 * AndroidSchedulers.mainScheduler.
 */
package app.schedulers;

import rxutil.ErrorUtil;
import reactive.Scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        SchedulerCallable getSchedulerCallable = new SchedulerCallable(0);
        Scheduler result;
        try {
            result = getSchedulerCallable.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            // Any failure, the null check included, is thrown from the static initializer, so the
            // class fails to initialise.
            throw ErrorUtil.wrapOrThrow(ex);
        }
        scheduler = result;
    }
}
