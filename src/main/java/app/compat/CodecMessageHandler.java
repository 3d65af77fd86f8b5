/*
 * A Handler whose behaviour depends on a mode set at construction. Mode 3, set by the constructor
 * taking an iq1, drives that iq1's codec on the handler's looper: what 0 and 1 queue a plain or
 * secure input buffer from an hq1 payload, 2 calls d() on its g field, and 3 applies a Bundle of
 * parameters. Codec exceptions and unknown message codes are recorded through ExceptionUtils on
 * the target's f field instead of being thrown, and each hq1 payload handled is then added to the
 * shared iq1.i deque. Every other mode defers to the base Handler.
 */
package app.compat;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.hq1;
import com.google.android.gms.internal.ads.iq1;

import java.util.ArrayDeque;

import app.util.ExceptionUtils;

public class CodecMessageHandler extends Handler
{
    /**
     * 3 makes handleMessage drive the codec; any other value uses the base Handler.
     */
    public final int mode;

    /**
     * The iq1 in mode 3; otherwise the main Looper.
     */
    public final Object target;

    public CodecMessageHandler(iq1 target, Looper looper) {
        super(looper);
        mode = 3;
        this.target = target;
    }

    public CodecMessageHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        // Every mode, 1 and 2 included, stores the main Looper as the target.
        switch (mode) {
            case 1:
            case 2:
            default:
                target = Looper.getMainLooper();
        }
    }

    public CodecMessageHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
        switch (mode) {
            case 1:
            case 2:
            default:
                target = Looper.getMainLooper();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            default:
                super.handleMessage(msg);
                return;
            // Mode 3 feeds input buffers and parameters to the codec
            case 3: {
                iq1 ml = (iq1) target;
                ArrayDeque<hq1> arrayDeque = iq1.i;
                hq1 frameDataForCodec = null;
                switch (msg.what) {
                    case 0:
                        frameDataForCodec = (hq1) msg.obj;
                        try {
                            // The offset is always 0; the payload supplies the buffer index, size,
                            // presentation time and flags.
                            ml.b_3.queueInputBuffer(frameDataForCodec.a, 0, frameDataForCodec.b, frameDataForCodec.d, frameDataForCodec.e);
                        } catch (RuntimeException e2) {
                            ExceptionUtils.record(ml.f, e2);
                        }
                        break;
                    case 1:
                        frameDataForCodec = (hq1) msg.obj;
                        int bufferIndex = frameDataForCodec.a;
                        MediaCodec.CryptoInfo cryptoInfo = frameDataForCodec.c;
                        long timeUs = frameDataForCodec.d;
                        int bufferFlags = frameDataForCodec.e;
                        try {
                            // Secure queueing is serialized on the shared iq1.j lock, unlike the
                            // plain path.
                            synchronized(iq1.j) {
                                ml.b_3.queueSecureInputBuffer(bufferIndex, 0, cryptoInfo, timeUs, bufferFlags);
                            }
                        } catch (RuntimeException e2) {
                            ExceptionUtils.record(ml.f, e2);
                        }
                        break;
                    case 2:
                        ml.g.d();
                        break;
                    case 3:
                        Bundle bundle = (Bundle) msg.obj;
                        try {
                            ml.b_3.setParameters(bundle);
                        } catch (RuntimeException e2) {
                            ExceptionUtils.record(ml.f, e2);
                        }
                        break;
                    default:
                        // An unknown what is recorded as an IllegalStateException carrying the
                        // code, not thrown.
                        ExceptionUtils.record(ml.f, new IllegalStateException(String.valueOf(msg.what)));
                        break;
                }
                // Only the two input-buffer messages set this, so their payload is added to the
                // shared deque under its own lock, even when queueing failed.
                if (frameDataForCodec != null) {
                    synchronized(arrayDeque) {
                        arrayDeque.add(frameDataForCodec);
                    }
                }
            }
        }
    }
}
