// Stand-in for a Play services internal callback (obfuscated as com.google.android.gms.common.internal.d): told the result of a connection. Called members only.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface d {
    void a(ConnectionResult result);
}
