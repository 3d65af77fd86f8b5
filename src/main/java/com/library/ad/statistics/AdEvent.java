/*
 * Static shortcut, so callers need not reach the StatisticsManager singleton themselves.
 */
package com.library.ad.statistics;

/**
 * 统计事件的入口
 */
public class AdEvent {

    /**
     * Hands the event to the statistics manager, which writes it to the log file in the
     * background.
     */
    public static void add(EventBean bean) {
        StatisticsManager.getInstance().add(bean);
    }
}
