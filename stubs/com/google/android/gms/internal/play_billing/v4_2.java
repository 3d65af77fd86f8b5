// Stand-in for the builder of Play Billing's logged API-failure event: called members only.
package com.google.android.gms.internal.play_billing;

public final class v4_2 {
    public final Object c = new w4_2();

    public void e() {
    }

    public void f(a5_2 result) {
        ((w4_2) c).result = (c5_2) result.c;
    }

    public void g(int operation) {
        ((w4_2) c).operation = operation;
    }

    public Object c() {
        return c;
    }
}
