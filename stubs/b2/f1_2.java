// Stand-in for an internal class of the Google Analytics measurement SDK (the worker-thread scheduler): called members only.
package b2;

import android.os.Handler;
import android.os.Looper;

public final class f1_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Checks that the caller runs on the worker thread; the stand-in runs everything there.
     */
    public void k() {
    }

    public void u(Runnable task) {
        handler.post(task);
    }
}
