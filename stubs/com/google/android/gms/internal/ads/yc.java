// Stand-in for an ads-SDK internal (obfuscated as yc): a component told of a change by code. Called members only.
package com.google.android.gms.internal.ads;

public final class yc {
    public int lastChange = -1;

    public void c(int change) {
        lastChange = change;
    }
}
