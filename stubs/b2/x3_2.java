// Stand-in for an internal class of the Google Analytics measurement SDK (the upload service): called members only.
package b2;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public class x3_2 {
    public z0_2 m;
    public j_2 d;
    public b1_2 b_3;
    public g3_2 k;
    public f4_2 h;
    public r2_2 j;
    public p3_2 g;
    public s0_2 f_3;
    /**
     * Upload components started, and expected.
     */
    public int t;
    public int u;
    public boolean o;
    public List<Runnable> r;
    private final f1_2 scheduler = new f1_2();
    private final f settings = new f();
    private final l0_2 log = new l0_2();
    private final l1.c clock = new l1.c();

    public f1_2 zzl() {
        return scheduler;
    }

    public f K() {
        return settings;
    }

    public l0_2 zzj() {
        return log;
    }

    public Object zzb() {
        return clock;
    }

    /**
     * Throws unless the component was created.
     */
    public static void h(j_2 component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void y() {
    }

    public void W() {
    }

    public zzp G(String packageName) {
        return null;
    }

    public void l(zzaf property, zzp appData) {
    }

    public void C(zzaf property, zzp appData) {
    }

    /**
     * Runs the queued tasks in order and empties the queue.
     */
    public void Y() {
        if (r == null) {
            return;
        }
        List<Runnable> queued = r;
        r = null;
        for (Runnable task : queued) {
            task.run();
        }
    }
}
