// Stand-in for Play Billing's logged API-success event (a protobuf-lite message): called members
// only.
package com.google.android.gms.internal.play_billing;

public final class z4_2 {
    public int operation;
    public p5_2 details;

    public static f3_2 t() {
        return new f3_2(new z4_2());
    }

    public static void s(z4_2 event, int operation) {
        event.operation = operation;
    }

    public static void q(z4_2 event, p5_2 details) {
        event.details = details;
    }
}
