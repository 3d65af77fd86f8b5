/*
 * Wraps at most one ad together with its creation time on the elapsed-realtime clock, which keeps
 * counting during sleep and ignores changes to the wall clock. isAvail turns false once the valid
 * time has passed or setShown has been called.
 */
package com.library.ad.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求得到的广告资源
 * <p>
 * Usable until it expires or has been shown once.
 */
public class BaseResource<T> {

    private final List<T> mList = new ArrayList<>(1);

    private final long mCreateTime = SystemClock.elapsedRealtime();

    private final long mValidTime;

    private boolean mShown;

    public BaseResource(T ad, long validTime) {
        // A null ad leaves the list empty, which bind treats as nothing to show.
        if (ad != null) {
            mList.add(ad);
        }
        mValidTime = validTime;
    }

    public List<T> get() {
        return mList;
    }

    public boolean isAvail() {
        return !mShown && SystemClock.elapsedRealtime() - mCreateTime < mValidTime;
    }

    /** A shown ad is used up. */
    public void setShown() {
        mShown = true;
    }

    public void destroy() {
        mList.clear();
    }
}
