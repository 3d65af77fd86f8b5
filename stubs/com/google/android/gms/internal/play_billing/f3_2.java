// Stand-in for a protobuf-lite message builder of Play Billing: called members only. e() is the
// copy-on-write step; the stand-in's messages are never shared before build, so it has nothing to
// copy.
package com.google.android.gms.internal.play_billing;

public final class f3_2 {
    public final Object c;

    public f3_2(Object message) {
        this.c = message;
    }

    public void e() {
    }

    public Object c() {
        return c;
    }
}
