// Stand-in for Play Billing's shaded Guava AbstractFuture.Failure: called members only.
package com.google.android.gms.internal.play_billing;

public final class b1_2 {
    /** Used when making the failure itself failed. */
    public static final b1_2 b = new b1_2(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable a;

    public b1_2(Throwable failure) {
        this.a = failure;
    }
}
