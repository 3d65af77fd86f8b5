// Stand-in for an ads-SDK internal (obfuscated as ik0): the telephony callback that tells 5G from LTE. Called members only.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class ik0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final jl0 observer;

    public ik0(jl0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        // NR shown over LTE counts as 5G (10); anything else stays LTE (5)
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        jl0.f(observer, nr ? 10 : 5);
    }
}
