/*
 * Loads an AppLovin MAX app-open ad and times the load. The elapsed time is stored as a bucket
 * string in the shared static InfoConfigManager.AdApplovinRequestTime. performLoad records the
 * start time and starts the load with this object as listener. Whichever of onAdLoaded or
 * onAdLoadFailed fires computes the rounded-up seconds, writes the tagged bucket and then passes
 * the ad or error to the base class. The display, click and hide callbacks do nothing.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.library.ad.AdLibraryContext;
import com.library.ad.InfoConfigManager;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

/**
 * Applovin 开屏广告
 */
public class ApplovinOpenRequest extends BaseAdRequest implements MaxAdListener {

    private MaxAppOpenAd appOpenAd;
    /**
     * Wall-clock start of the current load, set by performLoad and read by both load callbacks.
     */
    private long startTime = 0;

    public ApplovinOpenRequest(@NonNull String placeId, int requestTimeOut) {
        super("ALV", placeId, requestTimeOut);
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // elapsed seconds, rounded up
        long time =(System.currentTimeMillis() - startTime + 999)/1000;
        // Stays "5+" when the rounded-up time is above five seconds. For example, 1500 ms gives
        // (1500 + 999) / 1000 = 2, which maps to "1-2".
        String applovinAdTime = "5+";
        if( time<=5 ){
            if ( 1 ==  time){//>0&&<=1
                applovinAdTime = "0-1";
            }else if( 2 ==  time){
                applovinAdTime = "1-2";
            }else if( 3 ==  time){
                applovinAdTime = "2-3";
            }else if( 4 ==  time){
                applovinAdTime = "3-4";
            }else if( 5 ==  time){
                applovinAdTime = "4-5";
            }
        }
        // A success is tagged with S, so a 1500 ms load stores "A1-2S". Each later load result
        // overwrites this shared value.
        InfoConfigManager.AdApplovinRequestTime = "A"+applovinAdTime+"S";
        requestSuccess("network_success", createResource(appOpenAd));
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // elapsed seconds, rounded up
        long time =(System.currentTimeMillis() - startTime + 999)/1000;
        String applovinAdTime = "5+";
        if( time<=5 ){
            if ( 1 ==  time){//>0&&<=1
                applovinAdTime = "0-1";
            }else if( 2 ==  time){
                applovinAdTime = "1-2";
            }else if( 3 ==  time){
                applovinAdTime = "2-3";
            }else if( 4 ==  time){
                applovinAdTime = "3-4";
            }else if( 5 ==  time){
                applovinAdTime = "4-5";
            }
        }
        // Error code -1001 stores "Atimeout" in place of the time bucket. Any other failure stores
        // the bucket tagged with F; for example, 3200 ms gives (3200 + 999) / 1000 = 4 and stores
        // "A3-4F".
        if( error.getCode() == -1001){
            InfoConfigManager.AdApplovinRequestTime = "Atimeout";
        }else{
            InfoConfigManager.AdApplovinRequestTime = "A"+applovinAdTime+"F";
        }
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
    }

    @Override
    public boolean performLoad(int time) {
        if (AdLibraryContext.getActivity() == null)
            return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        // Taken just before the ad object is created and loaded, so the callbacks measure only
        // this load.
        startTime = System.currentTimeMillis();
        appOpenAd = new MaxAppOpenAd(getUnitId(), AdLibraryContext.getActivity());
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
        return true;

    }
}
