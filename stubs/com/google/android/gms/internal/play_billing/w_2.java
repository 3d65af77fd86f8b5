// Stand-in for Play Billing's shaded Guava UnmodifiableListIterator: a type only, nothing calls its
// members.
package com.google.android.gms.internal.play_billing;

public final class w_2 {
}
