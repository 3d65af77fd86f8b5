// Stand-in for the builder of Play Billing's logged result message: called members only. e() is
// the copy-on-write step; the stand-in's messages are never shared before build, so it has
// nothing to copy.
package com.google.android.gms.internal.play_billing;

public final class a5_2 {
    public final Object c = new c5_2();

    public void e() {
    }

    public void f(int responseCode) {
        ((c5_2) c).responseCode = responseCode;
    }

    public void g(int reason) {
        ((c5_2) c).reason = reason;
    }
}
