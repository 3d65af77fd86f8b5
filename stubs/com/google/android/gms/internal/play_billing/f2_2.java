// Stand-in for Play Billing's shaded Guava InternalFutureFailureAccess: called members only.
package com.google.android.gms.internal.play_billing;

public interface f2_2 {
}
