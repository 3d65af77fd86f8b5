// Stand-in for Play Billing's logged event details (a protobuf-lite message): called members only.
package com.google.android.gms.internal.play_billing;

public final class p5_2 {
    public int productType;

    public static f3_2 r() {
        return new f3_2(new p5_2());
    }

    public static void q(p5_2 details, int productType) {
        details.productType = productType;
    }
}
