/*
 * Builds the request chain for each of the app's ad places. createRequests makes fresh requests on
 * every call and pairs each with its own BaseAdResult, whose Show registers itself in its
 * constructor. The list order is the order in which the networks are tried. Helpers build the
 * AppLovin native and banner requests and the Smaato banner so that several places can reuse them.
 */
package com.norrorio.rensavio.ad;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.library.ad.core.AdViewShow;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdResult;
import com.library.ad.strategy.PlaceConfig;
import com.library.ad.strategy.request.admob.AdmobRewardInterstitalRequest;
import com.library.ad.strategy.request.applovin.ApplovinBannerRequest;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;
import com.library.ad.strategy.request.smaato.SmaatoBannerBaseRequest;
import com.library.ad.strategy.show.admob.AdmobRewardInterstitalShow;
import com.library.ad.strategy.show.applovin.ApplovinBannerShow;
import com.library.ad.strategy.show.applovin.ApplovinOpenShow;
import com.library.ad.strategy.show.smaato.SmaatoBannerShow;
import com.norrorio.rensavio.ad.applovin.ApplovinMediumNative;
import com.norrorio.rensavio.ad.applovin.ApplovinNativeView;
import com.norrorio.rensavio.ad.applovin.ApplovinSmallNative;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad places, one config per kind: kind k is place k + 1.
 * <ul>
 * <li>0, 1: places "1" and "2", the splash open ad (AppLovin); the "Openad" remote value picks one</li>
 * <li>2: place "3", the rewarded ad (AdMob rewarded interstitial), started by AppGlobals.showRewardedAd</li>
 * <li>3: place "4", a medium native ad (AppLovin)</li>
 * <li>4: place "5", a banner (AppLovin, then Smaato)</li>
 * <li>5: place "6", the History tab's ad strip: a small native ad (AppLovin), else a banner
 * (AppLovin, then Smaato); the app adds the house ad as the default request</li>
 * </ul>
 */
public final class AdPlaceConfig extends PlaceConfig {

    /** The splash waits about ten seconds at most, so the open ad gets eight. */
    private static final int OPEN_AD_TIMEOUT = 8000;

    /**
     * Fixed at construction; it alone decides both the place id and the chain.
     */
    public final int kind;

    public AdPlaceConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public String getPlaceId() {
        // Example: kind 4 gives place "5".
        return String.valueOf(kind + 1);
    }

    @Override
    public List<BaseAdRequest<?>> createRequests() {
        List<BaseAdRequest<?>> requests = new ArrayList<>();
        String placeId = getPlaceId();
        switch (kind) {
            case 0:
            case 1: {
                BaseAdResult<?> result = new BaseAdResult<>();
                // The show is not kept, because its constructor has already attached it to result.
                new ApplovinOpenShow(result);
                // Places 1 and 2 share this chain and differ only in the place id appended to the
                // unit id.
                requests.add(withResult(new ApplovinOpenRequest(placeId, OPEN_AD_TIMEOUT)
                        .setUnitId("YOUR_APPLOVIN_OPEN_AD_UNIT_" + placeId), result));
                break;
            }
            case 2: {
                BaseAdResult<?> result = new BaseAdResult<>();
                new AdmobRewardInterstitalShow(result);
                // Google's sample rewarded interstitial unit
                requests.add(withResult(new AdmobRewardInterstitalRequest(placeId)
                        .setUnitId("ca-app-pub-3940256099942544/5354046379"), result));
                break;
            }
            case 3:
                // One request only: if the native ad fails, this place has no fallback.
                requests.add(nativeView(new ApplovinMediumNative(placeId)));
                break;
            case 4:
                requests.add(applovinBanner(placeId));
                requests.add(smaatoBanner(placeId));
                break;
            case 5:
                // Each call builds banner results separate from those of case 4, so places 5 and 6
                // never share a loaded banner.
                requests.add(nativeView(new ApplovinSmallNative(placeId)));
                requests.add(applovinBanner(placeId));
                requests.add(smaatoBanner(placeId));
                break;
            // Any kind outside 0 to 5 returns an empty list, so that place has nothing to request.
            default:
                break;
        }
        return requests;
    }

    private static BaseAdRequest<?> withResult(BaseAdRequest<?> request, BaseAdResult<?> result) {
        // Attaches result to the request and returns the same request, so calls can be chained.
        request.setAdResult(result);
        return request;
    }

    private static BaseAdRequest<?> nativeView(BaseAdRequest<?> request) {
        // Each native request gets its own result, with an AdViewShow that is given
        // ApplovinNativeView::new as the view to build.
        BaseAdResult<MaxNativeAdView> result = new BaseAdResult<>();
        new AdViewShow<>(result, ApplovinNativeView::new);
        // The unit id is built from the request's own place id, so for place "6" it ends in "_6".
        return withResult(request.setUnitId("YOUR_APPLOVIN_NATIVE_AD_UNIT_" + request.getPlaceId()), result);
    }

    private static BaseAdRequest<?> applovinBanner(String placeId) {
        BaseAdResult<?> result = new BaseAdResult<>();
        new ApplovinBannerShow(result);
        // The banner type is set explicitly on the request, and the unit id ends in the place id.
        return withResult(new ApplovinBannerRequest(placeId).setUnitId("YOUR_APPLOVIN_BANNER_AD_UNIT_" + placeId)
                .setAdType(BaseAdRequest.AD_TYPE_BANNER), result);
    }

    private static BaseAdRequest<?> smaatoBanner(String placeId) {
        BaseAdResult<?> result = new BaseAdResult<>();
        new SmaatoBannerShow(result);
        // Built like applovinBanner; in a chain it comes after the AppLovin banner as the later
        // fallback.
        return withResult(new SmaatoBannerBaseRequest(placeId).setUnitId("YOUR_SMAATO_AD_SPACE_" + placeId)
                .setAdType(BaseAdRequest.AD_TYPE_BANNER), result);
    }
}
