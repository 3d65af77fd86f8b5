// Stand-in for an ads-SDK internal (obfuscated as hq1): one queued codec input buffer. Called members only.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class hq1 {
    /** Buffer index. */
    public int a;
    /** Size in bytes. */
    public int b;
    public final MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    /** Presentation time in microseconds. */
    public long d;
    /** Buffer flags. */
    public int e;
}
