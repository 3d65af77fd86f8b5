// Stand-in for the measurement SDK's conditional user property: called members only.
package com.google.android.gms.measurement.internal;

public final class zzaf {
    public Property d;
    /**
     * The package name.
     */
    public String b;

    public static final class Property {
        public Object value;

        public Object zza() {
            return value;
        }
    }
}
