// Stand-in for Glide's Util thread helpers (named util.ThreadUtil here): called members only.
package util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    private static volatile Handler mainHandler;

    private ThreadUtil() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
