// Stand-in for Play Billing's shaded Guava TimeoutFuture: called members only.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Delayed;

/** A future that takes the value of j, or fails when the timer k fires first. */
public final class c2_2 extends k1_2 {
    public volatile zzec j;
    public volatile Delayed k;

    public c2_2(zzec delegate) {
        this.j = delegate;
    }

    /** Fails this future with the error, unless it is done already. */
    public boolean d(Throwable error) {
        if (h.b0(this, null, new b1_2(error))) {
            h(this);
            return true;
        }
        return false;
    }
}
