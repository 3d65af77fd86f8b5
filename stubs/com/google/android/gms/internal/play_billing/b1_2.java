// Stand-in for Play Billing's shaded Guava AbstractFuture.Failure: called members only.
package com.google.android.gms.internal.play_billing;

public final class b1_2 {
    public final Throwable a;

    public b1_2(Throwable failure) {
        this.a = failure;
    }
}
