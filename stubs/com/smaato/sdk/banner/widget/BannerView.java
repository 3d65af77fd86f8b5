// Stand-in for the Smaato SDK's BannerView: called members only. A load succeeds with a
// placeholder banner (unless AdStandIn.failLoads); the listener is read when the result arrives.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

import standin.AdStandIn;

public class BannerView extends FrameLayout {
    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        AdStandIn.post(() -> {
            if (eventListener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                eventListener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(AdStandIn.placeholder(getContext(), "Smaato banner " + adSpaceId),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (bannerAdSize.height * density)));
            eventListener.onAdLoaded(this);
        });
    }

    /**
     * This stub never calls onAdImpression, onAdClicked or onAdTTLExpired, unlike the Smaato SDK.
     */
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }
}
