// Stand-in for Play Billing's internal logger: called members only.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class u1_2 {
    private u1_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
