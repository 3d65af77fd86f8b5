/*
 * Loads an AppLovin MAX adaptive banner and acts as its listener. performLoad builds a MaxAdView
 * at full width and the adaptive banner height, registers this object for callbacks and starts
 * loading. onAdLoaded passes that stored view to requestSuccess, load failures go to
 * requestFailure, and clicks are forwarded to the inner event listener; the other callbacks do
 * nothing.
 */
package com.library.ad.strategy.request.applovin;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

/**
 * Applovin 横幅广告
 */
public class ApplovinBannerRequest extends BaseAdRequest implements MaxAdViewAdListener {

    /**
     * Set by each performLoad call and read in onAdLoaded, so the callback wraps the view of the
     * latest load.
     */
    private MaxAdView adView;

    public ApplovinBannerRequest(@NonNull String placeId) {
        super("ALV", placeId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        requestSuccess("network_success", createResource(adView));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("TAG", "onAdLoadFailed: "+error );
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }


    /**
     * Background colour for the banner view; a subclass can override this to use something other
     * than transparent.
     */
    public int getColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean performLoad(int time) {
        if (AdLibraryContext.getActivity() == null)
            return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;

        adView = new MaxAdView(getUnitId(), AdLibraryContext.getActivity());
        adView.setListener(this);

        // Calculate the adaptive ad size.
        MaxAdFormat adFormat = MaxAdFormat.BANNER;
        // Only the height of the adaptive size is used, because the width is set to MATCH_PARENT
        // below.
        AppLovinSdkUtils.Size adaptiveSize = adFormat.getAdaptiveSize(AdLibraryContext.getActivity());

        int heightDp = adaptiveSize.getHeight();
        // The SDK gives the height in dp, so it is converted to pixels for the layout params; for
        // example, 50 dp on a density-3 screen becomes 150 px.
        int heightPx = AppLovinSdkUtils.dpToPx(AdLibraryContext.getInstance(), heightDp);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        adView.setLayoutParams(layoutParams);
        // Tells the MAX SDK to serve an adaptive banner that matches the adaptive height set
        // above.
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(getColor());

        // Load the ad
        adView.setListener(this);
        adView.loadAd();
        return true;
    }

}
