// Stand-in for the measurement session-ID reader: called members only.
package n;

import b2.d2_2;
import b2.l0_2;
import b2.u0_2;

public final class d {
    private final d2_2 frontend;

    public d(d2_2 frontend) {
        this.frontend = frontend;
    }

    public u0_2 i() {
        return frontend.i();
    }

    public l0_2 zzj() {
        return frontend.zzj();
    }

    public Object zzb() {
        return new l1.c();
    }
}
