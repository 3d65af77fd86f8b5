// Stand-in for a third-party ticker (named timing.Ticker here): called members only.
package timing;

import android.os.Handler;
import android.os.Looper;

/** Runs its tick every period milliseconds on the main thread until paused. */
public final class Ticker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick;
    private final long period;
    public boolean paused = true;

    public Ticker(Runnable tick, long period) {
        this.period = period;
        this.tick = new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    tick.run();
                    handler.postDelayed(this, Ticker.this.period);
                }
            }
        };
    }

    public void schedule() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, period);
    }
}
