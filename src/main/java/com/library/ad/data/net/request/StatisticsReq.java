package com.library.ad.data.net.request;

/**
 * Uploads the ad statistics log: its lines, one event each.
 */
public class StatisticsReq extends BaseReq {

    public final String events;

    public StatisticsReq(String events) {
        super("statistics");
        this.events = events;
    }
}
