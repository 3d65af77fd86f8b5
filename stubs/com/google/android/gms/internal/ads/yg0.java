// Stand-in for an ads-SDK internal (obfuscated as yg0): a shared handler object chosen by kind. Called members only.
package com.google.android.gms.internal.ads;

public final class yg0 {
    public final int kind;

    public yg0(int kind) {
        this.kind = kind;
    }
}
