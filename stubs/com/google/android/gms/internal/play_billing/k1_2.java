// Stand-in for Play Billing's shaded Guava AbstractFuture: called members only.
package com.google.android.gms.internal.play_billing;

public abstract class k1_2 {
    /**
     * The result, or a b1_2 holding the failure.
     */
    public volatile Object b;
}
