// Stand-in for the state of one Play services API client (obfuscated as com.google.android.gms.common.api.internal.v_2): called members only.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class v_2 {
    /** The last connection result this client was given. */
    public ConnectionResult lastResult;

    public void m(ConnectionResult result) {
        lastResult = result;
    }
}
