/*
 * Boxed Integer detail codes 1 to 4 for why an ad request failed: an exception, a timeout, no fill
 * or another reason.
 */
package com.library.ad.statistics;

/**
 * 统计事件的常量: the details of a failed ad request.
 */
public class StatisticsConstants {

    public static final Integer DETAIL_AD_REQUEST_FAIL_EXCEPTION = 1;

    public static final Integer DETAIL_AD_REQUEST_FAIL_TIME_OUT = 2;

    public static final Integer DETAIL_AD_REQUEST_FAIL_NO_FILL = 3;

    public static final Integer DETAIL_AD_REQUEST_FAIL_OTHER = 4;
}
