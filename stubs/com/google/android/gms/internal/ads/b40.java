// Stand-in for an ads-SDK internal (obfuscated as b40): a FLAC seek table's points. Called members only.
package com.google.android.gms.internal.ads;

public final class b40 {
    public final int kind;
    public final long[] timesUs;
    public final long[] offsets;

    public b40(int kind, long[] timesUs, long[] offsets) {
        this.kind = kind;
        this.timesUs = timesUs;
        this.offsets = offsets;
    }
}
