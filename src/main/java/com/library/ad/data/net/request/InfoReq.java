/*
 * Sent by InfoConfigManager.init; the body also reports how long the last AppLovin open ad request
 * took.
 */
package com.library.ad.data.net.request;

/**
 * Asks for the ad info config: which networks and units serve each place.
 */
public class InfoReq extends BaseReq {

    /** How long the last AppLovin open ad request took (InfoConfigManager.AdApplovinRequestTime). */
    public final String applovinRequestTime;

    public InfoReq(String applovinRequestTime) {
        super("info");
        this.applovinRequestTime = applovinRequestTime;
    }
}
