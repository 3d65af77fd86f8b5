// Stand-in for an internal class of the Google Analytics measurement SDK (the initialization settings): called members only.
package b2;

import com.google.android.gms.internal.measurement.zzdt;

public final class b2_2 {
    public long f;
    public zzdt g;
}
