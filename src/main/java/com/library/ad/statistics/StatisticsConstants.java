package com.library.ad.statistics;

/**
 * 统计事件的常量: event codes and the details of a failed ad request.
 */
public class StatisticsConstants {

    /** An ad request failed; its detail is one of the DETAIL_AD_REQUEST_FAIL_* reasons. */
    public static final int EVENT_AD_REQUEST_FAIL = 203;

    public static final Integer DETAIL_AD_REQUEST_FAIL_EXCEPTION = 1;

    public static final Integer DETAIL_AD_REQUEST_FAIL_TIME_OUT = 2;

    public static final Integer DETAIL_AD_REQUEST_FAIL_NO_FILL = 3;

    public static final Integer DETAIL_AD_REQUEST_FAIL_OTHER = 4;
}
