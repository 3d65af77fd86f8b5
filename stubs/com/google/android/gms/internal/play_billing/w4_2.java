// Stand-in for Play Billing's logged API-failure event (a protobuf-lite message): called members
// only.
package com.google.android.gms.internal.play_billing;

public final class w4_2 {
    public c5_2 result;
    public int operation;
    public p5_2 details;

    public static v4_2 u() {
        return new v4_2();
    }

    public static void s(w4_2 event, p5_2 details) {
        event.details = details;
    }
}
