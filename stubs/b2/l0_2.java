// Stand-in for an internal class of the Google Analytics measurement SDK (the logger): called members only.
package b2;

import android.util.Log;

public final class l0_2 {
    public final m0_2 h = new m0_2(Log.ERROR);
    public final m0_2 k = new m0_2(Log.WARN);
    public final m0_2 m = new m0_2(Log.WARN);
    public final m0_2 n = new m0_2(Log.INFO);
    public final m0_2 o = new m0_2(Log.DEBUG);
    public final m0_2 p = new m0_2(Log.VERBOSE);
}
