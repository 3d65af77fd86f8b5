// Stand-in for the AppLovin MAX SDK's MaxAdView: called members only. A load succeeds with a
// placeholder banner (unless AdStandIn.failLoads).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // Parameters are stored but never read in this stub, so they don't change the banner,
        // unlike the SDK, which applies them to the ad view.
        extraParameters.put(key, value);
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), "AppLovin banner " + adUnitId),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdLoaded(new MaxAd() {});
        });
    }
}
