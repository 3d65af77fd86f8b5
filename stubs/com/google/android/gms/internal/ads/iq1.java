// Stand-in for an ads-SDK internal (obfuscated as iq1): the codec input-buffer enqueuer that CodecMessageHandler serves. Called members only.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class iq1 {
    /** Spare buffer records, shared by all enqueuers. */
    public static final ArrayDeque<hq1> i = new ArrayDeque<>();
    /** Held while a secure buffer is queued. */
    public static final Object j = new Object();

    public final MediaCodec b_3;
    /** The first error the codec raised, kept for the caller to rethrow. */
    public final AtomicReference<RuntimeException> f = new AtomicReference<>();
    public final Gate g = new Gate();

    public iq1(MediaCodec codec) {
        this.b_3 = codec;
    }

    /** A gate that a waiting thread passes once d() opens it. */
    public static final class Gate {
        private boolean open;

        public synchronized void d() {
            open = true;
            notifyAll();
        }
    }
}
