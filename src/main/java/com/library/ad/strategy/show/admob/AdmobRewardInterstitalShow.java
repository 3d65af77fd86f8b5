/*
 * Shows an AdMob rewarded interstitial ad on the activity held by AdLibraryContext and forwards
 * the SDK's full-screen and reward callbacks to the inherited adEventListener, always passing the
 * inherited mAdInfo and 0. It returns false without showing when there is no activity or Google
 * Play services is unavailable. Otherwise it registers the full-screen callback, then calls show,
 * then returns true. The ad is kept in a field that is cleared when the ad is dismissed or a
 * reward is earned.
 */
package com.library.ad.strategy.show.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdResult;
import com.library.ad.strategy.show.RewardBaseShow;

public class AdmobRewardInterstitalShow extends RewardBaseShow<RewardedInterstitialAd> {

    private RewardedInterstitialAd mRewardedInterstitialAd;

    public AdmobRewardInterstitalShow(BaseAdResult baseAdResult) {
        super(baseAdResult);
    }

    @Override
    public boolean interstitialShow(RewardedInterstitialAd rewardFullScreenAd) {
        // The field is set before the checks, so it holds the ad even when this method returns
        // false.
        mRewardedInterstitialAd = rewardFullScreenAd;
        if (AdLibraryContext.getActivity() == null) {
            return false;
        }
        // Any status other than SUCCESS stops the show and returns false.
        int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AdLibraryContext.getActivity());

        if (playServicesStatus != ConnectionResult.SUCCESS) {
            //谷歌三方环境异常
            return false;
        }
        // The callback is registered before show is called so that the shown, clicked and failed
        // events from this display are delivered.
        mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                adEventListener.onClick(mAdInfo, 0);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                mRewardedInterstitialAd = null;
                adEventListener.onClose(mAdInfo, 0);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                adEventListener.onRewardedAdFailedToShow(mAdInfo, 0);
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                adEventListener.onShow(mAdInfo, 0);
            }
        });
        // The reward listener is separate from the full-screen callback, so earning a reward and
        // dismissing the ad arrive as two events.
        mRewardedInterstitialAd.show(AdLibraryContext.getActivity(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                mRewardedInterstitialAd = null;
                adEventListener.onUserEarnedReward(mAdInfo, 0);
            }
        });
        // True means only that show was requested; a later failure arrives through
        // onRewardedAdFailedToShow instead.
        return true;
    }
}
