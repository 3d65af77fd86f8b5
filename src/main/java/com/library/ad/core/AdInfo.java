/*
 * Immutable description of one ad. toString joins place, network tag and unit with bars, e.g.
 * "home|AM|u1".
 */
package com.library.ad.core;

/**
 * 一条广告的描述：广告位、网络和广告单元
 */
public class AdInfo {

    private final String placeId;

    private final String netTag;

    private final String unitId;

    public AdInfo(String placeId, String netTag, String unitId) {
        this.placeId = placeId;
        this.netTag = netTag;
        this.unitId = unitId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getNetTag() {
        return netTag;
    }

    public String getUnitId() {
        return unitId;
    }

    @Override
    public String toString() {
        return placeId + "|" + netTag + "|" + unitId;
    }
}
