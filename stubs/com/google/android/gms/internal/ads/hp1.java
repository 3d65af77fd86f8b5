// Stand-in for an ads-SDK internal (obfuscated as hp1): a shared empty value. Called members only.
package com.google.android.gms.internal.ads;

public final class hp1 {
    public static final Object o8 = new Object();

    private hp1() {
    }
}
