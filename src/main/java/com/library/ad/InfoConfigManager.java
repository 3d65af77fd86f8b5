package com.library.ad;

/**
 * 广告信息配置
 */
public class InfoConfigManager {

    /** How long the last AppLovin open ad request took, e.g. "A1-2S", "A3-4F" or "Atimeout". */
    public static String AdApplovinRequestTime = "";
}
