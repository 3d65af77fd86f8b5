/*
 * Pairs a weakly held receiver with a ResultReceiver, under the c6_2 base type.
 */
package app.support;

import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.c6_2;

import java.lang.ref.WeakReference;

public final class ReceiverHolder extends c6_2 {
    /**
     * Does not keep its referent alive; get() may return null once the referent is collected.
     */
    public final WeakReference receiverRef;
    public final ResultReceiver resultReceiver;

    public ReceiverHolder(final WeakReference weakReference, final ResultReceiver resultReceiver) {
        this.receiverRef = weakReference;
        this.resultReceiver = resultReceiver;
    }

}
