/*
 * Process-wide registry that maps place ids to PlaceConfig objects through one shared instance.
 * Both methods are synchronized on it, so registration and lookup from different threads see the
 * same map.
 */
package com.library.ad.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位配置的登记处
 */
public class StrategyConfig {

    private static final StrategyConfig INSTANCE = new StrategyConfig();

    private final Map<String, PlaceConfig> mPlaceConfigs = new HashMap<>();

    public static StrategyConfig instance() {
        return INSTANCE;
    }

    /** A later config for the same place replaces the earlier one. */
    public synchronized void addPlaceConfig(PlaceConfig placeConfig) {
        mPlaceConfigs.put(placeConfig.getPlaceId(), placeConfig);
    }

    public synchronized PlaceConfig getPlaceConfig(String placeId) {
        // Null when no config was registered for that id.
        return mPlaceConfigs.get(placeId);
    }
}
