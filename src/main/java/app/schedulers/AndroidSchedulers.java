/*
 * Exposes one process-wide HandlerScheduler that runs work on the main looper's thread.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {

    public static final HandlerScheduler mainScheduler =
            new HandlerScheduler(new Handler(Looper.getMainLooper()));

}
