// Stand-in for an ads-SDK internal (obfuscated as l80): a shared handler object chosen by kind. Called members only.
package com.google.android.gms.internal.ads;

public final class l80 {
    public final int kind;

    public l80(int kind) {
        this.kind = kind;
    }
}
