// Stand-in for an ads-SDK internal (obfuscated as su0): a shared handler object chosen by kind. Called members only.
package com.google.android.gms.internal.ads;

public final class su0 {
    public final int kind;

    public su0(int kind) {
        this.kind = kind;
    }
}
