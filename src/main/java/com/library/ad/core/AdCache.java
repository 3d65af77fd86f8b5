/*
 * Holds loaded ad resources in one lazily created store, keyed by string. Each lookup goes through
 * availCount, which destroys and evicts entries that have expired or whose list is empty, so get
 * returns only live, non-empty resources.
 */
package com.library.ad.core;

import com.library.ad.utils.AdUtil;

import java.util.HashMap;
import java.util.List;

class AdCache {
    /**
     * Volatile so that double-checked locking in getInstance never gives another thread a partly
     * built instance.
     */
    private static volatile AdCache INSTANCE = null;
    public static AdCache getInstance() {
        if (INSTANCE == null) {
            synchronized (AdCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdCache();
                }
            }
        }
        return INSTANCE;
    }

    private final HashMap<String, BaseResource<?>> mCache = new HashMap<>(10);

    private AdCache() {}

    public void cache(String key, BaseResource<?> resource) {
        mCache.put(key, resource);
    }

    public void clear() {
        mCache.clear();
    }

    //检测缓存是否有效，如果过期了则删除缓存
    public int availCount(String key) {
        // Stays 0 for a missing, expired or empty entry; a live resource holding 3 ads yields 3.
        int count = 0;
        BaseResource<?> result = mCache.get(key);
        if (result != null) {
            if (result.isAvail()) {
                List<?> list = result.get();
                count = list.size();
                AdUtil.log("缓存存在且未过期", key, count);
                if (count == 0) {
                    AdUtil.log("缓存存在且未过期，但内容不存在，直接删除", key);
                    result.destroy();
                    mCache.remove(key);
                }
            } else {
                AdUtil.log("缓存存在但已失效，直接删除", key);
                result.destroy();
                mCache.remove(key);
            }
        } else {
            AdUtil.log("缓存不存在", key);
        }
        return count;
    }

    public BaseResource<?> get(String key) {
        int count = availCount(key);
        if (count > 0) {
            return mCache.get(key);
        } else {
            return null;
        }
    }

    public void remove(String key){
        AdUtil.log("移除缓存:" + key);
        // Unlike eviction in availCount, this drops the entry without calling destroy on it.
        mCache.remove(key);
    }
}
