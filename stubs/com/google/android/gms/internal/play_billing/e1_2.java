// Stand-in for Play Billing's shaded Guava AbstractFuture.SetFuture: called members only.
package com.google.android.gms.internal.play_billing;

/** Once the delegate is done, gives its outcome to the owner, if the owner still waits on it. */
public final class e1_2 implements Runnable {
    public final k1_2 owner;
    public final zzec future;

    public e1_2(k1_2 owner, zzec future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (owner.b != this) {
            return;
        }
        if (k1_2.h.b0(owner, this, k1_2.e(future))) {
            k1_2.h(owner);
        }
    }
}
