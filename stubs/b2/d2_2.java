// Stand-in for an internal class of the Google Analytics measurement SDK (the measurement frontend): called members only.
package b2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;

public final class d2_2 {
    public SharedPreferences.OnSharedPreferenceChangeListener v;
    public h2_2 w;
    public Object b_3;
    public l1_2 s;
    public a2_2 f_3;
    private final ArrayList triggers = new ArrayList<>();

    public void z(y1_2 consent, long time, boolean fromManifest) {
    }

    public void y(y1_2 consent) {
    }

    public void x(p_2 dmaConsent, boolean fromManifest) {
    }

    public void J(String origin, String name, String value, boolean fromUser) {
    }

    public void k() {
    }

    public void s() {
    }

    public l0_2 zzj() {
        return ((k1_2) b_3).k;
    }

    public u0_2 i() {
        return ((k1_2) b_3).j;
    }

    public void O() {
    }

    public void S(String instanceId) {
    }

    public void L() {
    }

    public Collection K() {
        return triggers;
    }

    public void P() {
    }

    public h0 l() {
        return ((k1_2) b_3).j();
    }

    public n.d r() {
        return new n.d(this);
    }

    public void C(Boolean enabled, boolean fromUser) {
    }

    public w2_2 q() {
        return ((k1_2) b_3).l();
    }
}
