/*
 * One statistics event, stamped with the wall-clock time when it is created. toString gives its
 * line in the log file.
 */
package com.library.ad.statistics;

import com.library.ad.core.AdInfo;

/**
 * 一条统计事件: what happened to which ad, and when.
 */
public class EventBean {

    private final AdInfo mAdInfo;

    private final int mEventCode;

    private final String mDetail;

    private final long mTime;

    public EventBean(AdInfo adInfo, int eventCode, String detail) {
        mAdInfo = adInfo;
        mEventCode = eventCode;
        mDetail = detail;
        mTime = System.currentTimeMillis();
    }

    /**
     * The line written to the log file: time, event code, ad and detail, separated by tabs.
     */
    @Override
    public String toString() {
        // A null AdInfo or detail prints as "null". A tab inside the detail would add a column to
        // the line.
        return mTime + "\t" + mEventCode + "\t" + mAdInfo + "\t" + mDetail + "\n";
    }
}
