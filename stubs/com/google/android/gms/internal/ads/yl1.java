// Stand-in for an ads-SDK internal (obfuscated as yl1): the player that wraps bm1. Called members only.
package com.google.android.gms.internal.ads;

public final class yl1 implements vo1 {
    public final bm1 b;

    public yl1(bm1 b) {
        this.b = b;
    }
}
