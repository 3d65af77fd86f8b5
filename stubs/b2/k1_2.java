// Stand-in for an internal class of the Google Analytics measurement SDK (the measurement core): called members only.
package b2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class k1_2 extends app.measurement.AppMeasurementImpl {
    public f1_2 l;
    public s_2 x;
    public h0 y;
    public j0 v;
    public w2_2 w;
    public d4_2 n;
    public u0_2 j;
    public l0_2 k;
    public String c_3;
    public f i;
    /**
     * Components expected, and started.
     */
    public int G;
    public final AtomicInteger I = new AtomicInteger();
    public boolean z;
    public long J;
    public d2_2 r;
    public l3_2 m;
    public Context b_3;
    public boolean enabled;

    /**
     * Each throws unless the component was created.
     */
    public static void b(Object component) {
        check(component);
    }

    public static void c(Object component) {
        check(component);
    }

    public static void d(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public h0 j() {
        d(y);
        return y;
    }

    /**
     * Whether measurement is enabled.
     */
    public boolean f() {
        return enabled;
    }

    /**
     * Whether collection is enabled.
     */
    public boolean e() {
        return enabled;
    }

    public void m() {
    }

    public w2_2 l() {
        d(w);
        return w;
    }
}
