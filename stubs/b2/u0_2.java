// Stand-in for an internal class of the Google Analytics measurement SDK (the stored preferences): called members only.
package b2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

public final class u0_2 {
    public boolean c;
    public Object b_3;
    public SharedPreferences d;
    /**
     * First open time, and the session ID.
     */
    public final w0_2 i = new w0_2();
    public final w0_2 t = new w0_2();
    /**
     * Instance ID, rollouts, the session-tracker reset and the personalized-ads setting.
     */
    public final i.b j = new i.b();
    public final i.b y = new i.b();
    public final i.b z = new i.b();
    public final i.b p = new i.b();
    /**
     * Whether setup has finished.
     */
    public final Flag r = new Flag();
    /**
     * The default event parameters.
     */
    public final Saved B = new Saved();
    private y1_2 consent = new y1_2(null, null, 0);
    private p_2 dmaConsent = new p_2(0, null, null, null);
    private Boolean collectionEnabled;
    private final SparseArray<Long> triggersSent = new SparseArray<>();

    public static final class Flag {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }
    }

    public static final class Saved {
        public Bundle h() {
            return new Bundle();
        }
    }

    public void t() {
    }

    public void k() {
    }

    public y1_2 z() {
        return consent;
    }

    public p_2 y() {
        return dmaConsent;
    }

    /**
     * Whether a consent from this source may replace the stored one.
     */
    public boolean r(int source) {
        return y1_2.i(source, consent.b);
    }

    /**
     * Whether the session has expired at this time.
     */
    public boolean s(long now) {
        return t.a() == 0L;
    }

    public SharedPreferences w() {
        return d;
    }

    public SharedPreferences v() {
        return d;
    }

    public Boolean A() {
        return collectionEnabled;
    }

    public void q(Boolean enabled) {
        collectionEnabled = enabled;
    }

    public void u(boolean deferred) {
        d.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public SparseArray<Long> x() {
        return triggersSent;
    }
}
