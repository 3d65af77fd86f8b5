// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd: called members only. A load
// succeeds with a placeholder ad (unless AdStandIn.failLoads); showing it reports shown, then the
// reward, then closed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import standin.AdStandIn;

public class RewardedInterstitialAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN));
            } else {
                loadCallback.onAdLoaded(new RewardedInterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = this.callback;
        if (shown) {
            AdStandIn.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
            });
            return;
        }
        shown = true;
        View cover = AdStandIn.cover(activity, "Rewarded ad " + adUnitId);
        AdStandIn.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        // The reward and the dismissal come on the next post with no user action, whereas the SDK
        // grants the reward only after the user watches and dismisses only when the user closes
        // the ad.
        AdStandIn.post(() -> {
            rewardListener.onUserEarnedReward(new RewardItem() {});
            AdStandIn.uncover(cover);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
