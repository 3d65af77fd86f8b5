// Stand-in for an internal class of the Google Analytics measurement SDK (the utilities): called members only.
package b2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.c1_2;

public final class d4_2 {
    public boolean c;
    public Object b_3;

    public void d0() {
    }

    public boolean m0(String appId, String debugAppId) {
        return appId != null && appId.equals(debugAppId);
    }

    public boolean C0() {
        return false;
    }

    public boolean n0(String permission) {
        return zza().checkCallingOrSelfPermission(permission) == 0;
    }

    public void k() {
    }

    public Context zza() {
        return ((k1_2) b_3).b_3;
    }

    public l0_2 zzj() {
        return ((k1_2) b_3).k;
    }

    public void I(c1_2 receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.zza(bundle);
        } catch (android.os.RemoteException e) {
            zzj().h.a(e, "Error returning long value to wrapper");
        }
    }

    public static boolean S(Context context) {
        return false;
    }

    public static boolean c0(Context context) {
        return false;
    }

    /**
     * Whether the GMP or AdMob app ID differs from the stored one.
     */
    public static boolean X(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (gmpAppId != null) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        return admobAppId != null && !admobAppId.equals(storedAdmobAppId);
    }
}
