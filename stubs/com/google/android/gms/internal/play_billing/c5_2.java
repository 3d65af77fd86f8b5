// Stand-in for Play Billing's logged result message (a protobuf-lite message): called members only.
package com.google.android.gms.internal.play_billing;

public final class c5_2 {
    public int responseCode;
    public String debugMessage;
    public int reason;

    public static a5_2 u() {
        return new a5_2();
    }

    public static void r(c5_2 result, String debugMessage) {
        result.debugMessage = debugMessage;
    }
}
