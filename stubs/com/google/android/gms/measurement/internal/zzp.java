// Stand-in for the measurement SDK's app metadata parcel: called members only.
package com.google.android.gms.measurement.internal;

public final class zzp {
}
