// Stand-in for an ads-SDK internal (obfuscated as wq): a component switched on or off. Called members only.
package com.google.android.gms.internal.ads;

public final class wq {
    public boolean enabled;

    public void n(boolean enabled) {
        this.enabled = enabled;
    }
}
