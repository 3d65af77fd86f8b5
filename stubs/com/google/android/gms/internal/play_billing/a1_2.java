// Stand-in for Play Billing's shaded Guava AbstractFuture.Cancellation: called members only.
package com.google.android.gms.internal.play_billing;

/** The outcome of a cancelled future; a tells whether the cancel interrupted it. */
public final class a1_2 {
    public final boolean a;

    public a1_2(boolean interrupted) {
        this.a = interrupted;
    }
}
