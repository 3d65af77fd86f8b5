/*
 * Attaches a Smaato BannerView to a caller-supplied container and reports through its return value
 * whether it did. Both arguments must be non-null; otherwise nothing is changed and false is
 * returned.
 */
package com.library.ad.strategy.show.smaato;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.library.ad.core.BaseAdResult;
import com.library.ad.strategy.show.BannerBaseShow;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoBannerShow extends BannerBaseShow<BannerView> {


    public SmaatoBannerShow(BaseAdResult adResult) {
        super(adResult);
    }

    @Override
    public boolean bannerShow(ViewGroup container, BannerView _bannerView) {
        if (container == null || _bannerView == null) {
            return false;
        }


        // The event listener is set before the view is added, so it is in place before the banner
        // is attached.
        _bannerView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {

            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError platError) {

            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {

            }

            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {

            }

            @Override
            public void onAdTTLExpired(@NonNull BannerView bannerView) {

            }
        });
        // Android's addView throws IllegalStateException if the banner already has a parent, so
        // each BannerView can be attached to only one container at a time.
        container.addView(_bannerView);
        return true;
    }
}
