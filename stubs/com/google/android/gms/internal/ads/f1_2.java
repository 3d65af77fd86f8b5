// Stand-in for an ads-SDK internal (obfuscated as f1_2): a listener event or handler chosen by kind. Called members only.
package com.google.android.gms.internal.ads;

public final class f1_2 {
    public final boolean value;
    public final int kind;

    public f1_2(int kind) {
        this(false, kind);
    }

    /** An event carrying one flag. */
    public f1_2(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
