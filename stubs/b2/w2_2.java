// Stand-in for an internal class of the Google Analytics measurement SDK (the service client): called members only.
package b2;

import android.content.Context;

import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class w2_2 {
    public final k1_2 owner;
    /**
     * The bound service, null while disconnected.
     */
    public g0 f;
    private final List<Runnable> pending = new ArrayList<>();

    public w2_2(k1_2 owner) {
        this.owner = owner;
    }

    public void t() {
        owner.I.incrementAndGet();
    }

    public l0_2 zzj() {
        return owner.k;
    }

    public Context zza() {
        return owner.b_3;
    }

    public void H() {
    }

    public void k() {
    }

    /**
     * Called after the service went away.
     */
    public void A() {
    }

    public void B() {
    }

    public void s() {
    }

    /**
     * Runs the task now when connected, else keeps it for the connection.
     */
    public void x(Runnable task) {
        if (f != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public boolean E() {
        return f != null;
    }

    public void z(boolean reset) {
    }

    public void y(AtomicReference result) {
    }

    public zzp I(boolean withLogging) {
        return new zzp();
    }
}
