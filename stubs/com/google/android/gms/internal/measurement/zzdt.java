// Stand-in for the measurement SDK's initialization parameters: called members only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdt {
    public Bundle i;
    public String g;
}
