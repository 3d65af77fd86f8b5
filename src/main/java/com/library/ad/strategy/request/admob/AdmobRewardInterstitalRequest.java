/*
 * Loads an Admob rewarded interstitial ad for the placement and reports the result to the base
 * request. performLoad first checks for an activity, a placement that is not cancelled and
 * available Google Play services. It then starts an asynchronous load. The callback passes a
 * loaded ad to requestSuccess; on failure it first records a statistics event and then calls
 * requestFailure.
 */
package com.library.ad.strategy.request.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.statistics.AdEvent;
import com.library.ad.statistics.EventBean;
import com.library.ad.statistics.StatisticsConstants;
import com.library.ad.utils.AdUtil;

/**
 * Admob 激励插页广告请求
 */
public class AdmobRewardInterstitalRequest extends BaseAdRequest<RewardedInterstitialAd> {

    public AdmobRewardInterstitalRequest(@NonNull String placeId) {
        super("AM", placeId);
    }

    @Override
    public boolean performLoad(int time) {
        AdUtil.log("Admob 插屏广告请求",getUnitId());
        // A false return means no load was started, so neither load callback will follow.
        if (AdLibraryContext.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;

        // Google Play services availability check
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AdLibraryContext.getActivity());
        // Any status other than SUCCESS, such as services missing or needing an update, stops the
        // request before the Admob SDK is called.
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(AdLibraryContext.getActivity(), getUnitId(), adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                        requestSuccess("network_success", createResource(rewardedInterstitialAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The failure statistics are recorded before the error is handed to the
                        // base class.
                        statisticsRequestFailed(loadAdError);
                        requestFailure("network_failure", loadAdError);
                    }
                });
        // True only means the load was started; the outcome arrives later through one of the two
        // callbacks.
        return true;
    }

    /**
     * Maps the Admob error code to a detail reason and records it as an event with code 203. For
     * example, ERROR_CODE_NETWORK_ERROR becomes DETAIL_AD_REQUEST_FAIL_TIME_OUT, while
     * ERROR_CODE_INVALID_REQUEST and any unlisted code keep DETAIL_AD_REQUEST_FAIL_OTHER.
     */
    public void statisticsRequestFailed(LoadAdError loadAdError) {
        int errorCode = loadAdError.getCode();
        Integer detailReason = StatisticsConstants.DETAIL_AD_REQUEST_FAIL_OTHER;
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                detailReason = StatisticsConstants.DETAIL_AD_REQUEST_FAIL_EXCEPTION;
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                detailReason = StatisticsConstants.DETAIL_AD_REQUEST_FAIL_TIME_OUT;
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                detailReason = StatisticsConstants.DETAIL_AD_REQUEST_FAIL_NO_FILL;
                break;
        }

        // The reason is stored in the event as the string form of the constant.
        EventBean eventBean = new EventBean(getAdInfo(), 203,
                detailReason.toString());
        AdEvent.add(eventBean);
    }

}
