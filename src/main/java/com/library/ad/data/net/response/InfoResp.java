/*
 * Filled from JSON, so any list may be null. apply treats a null list of places or units as no
 * config for the place.
 */
package com.library.ad.data.net.response;

import java.util.List;

/**
 * The ad info config: for each place, its networks and units in the order they are tried.
 */
public class InfoResp extends BaseResp {

    public List<Place> places;

    public static class Place {
        public String placeId;

        public List<Unit> units;
    }

    public static class Unit {
        /** The network tag, e.g. "ALV", "SMA", "AM". */
        public String net;

        /**
         * Given to the request of the matching network through setUnitId.
         */
        public String unitId;
    }
}
