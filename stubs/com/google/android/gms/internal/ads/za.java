// Stand-in for an ads-SDK internal (obfuscated as za): the last known network capabilities. Called members only.
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public final class za {
    public NetworkCapabilities c;
}
