// Stand-in for Play Billing's shaded Guava AbstractFuture.TrustedFuture: called members only.
package com.google.android.gms.internal.play_billing;

public abstract class g1_2 extends k1_2 {
}
