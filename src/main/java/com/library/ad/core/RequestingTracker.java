/*
 * Static map from request key to the request now loading it, shared by all places. BaseAdRequest
 * adds itself at start and removes itself in finish.
 */
package com.library.ad.core;

import java.util.HashMap;

/**
 * 正在进行中的请求，按 key 记录
 */
public class RequestingTracker {

    private static final HashMap<String, BaseAdRequest> sRequesting = new HashMap<>();

    public static synchronized BaseAdRequest get(String key) {
        return sRequesting.get(key);
    }

    static synchronized void put(String key, BaseAdRequest request) {
        sRequesting.put(key, request);
    }

    /** Removes the key only while it still maps to this request. */
    static synchronized void remove(String key, BaseAdRequest request) {
        // Identity check, so an older request of the same key that ends cannot erase the newer
        // one's entry.
        if (sRequesting.get(key) == request) {
            sRequesting.remove(key);
        }
    }
}
