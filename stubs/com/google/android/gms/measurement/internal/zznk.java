// Stand-in for the measurement SDK's trigger URI: called members only.
package com.google.android.gms.measurement.internal;

public final class zznk {
    /**
     * The source, and the timestamp.
     */
    public int d;
    public long c_3;
}
