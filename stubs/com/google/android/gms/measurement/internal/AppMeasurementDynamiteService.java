// Stand-in for the measurement SDK's AppMeasurementDynamiteService: called members only.
package com.google.android.gms.measurement.internal;

import b2.k1_2;

public class AppMeasurementDynamiteService {
    public k1_2 b_3;
}
