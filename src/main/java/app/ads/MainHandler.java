/*
 * Holds one process-wide Handler bound to the main thread's Looper.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
