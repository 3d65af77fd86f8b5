// Stand-in for a measurement SDK flag group, loaded before its flags are read: called members only.
package com.google.android.gms.internal.measurement;

public final class va {
    private va() {
    }

    public static void a() {
    }
}
