// Stand-in for Play Billing's check for a pending measurement flush: called members only.
package com.google.android.gms.internal.play_billing;

public final class a3_2 {
    private a3_2() {
    }

    public static boolean b() {
        return false;
    }
}
