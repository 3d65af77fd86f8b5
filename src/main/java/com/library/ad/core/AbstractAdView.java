/*
 * Base for views that show one ad of type T. A subclass names its candidate layouts and binds the
 * ad's data. AdViewShow fills in mAdInfo and mAdEventListener before binding, and onAdClick
 * forwards clicks to that listener with the bound AdInfo.
 */
package com.library.ad.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Random;

/**
 * 广告视图：把一条广告的内容绑定到自己的布局里
 */
public abstract class AbstractAdView<T> extends FrameLayout {

    protected Context mContext;

    /**
     * The network tag, fixed when the view is built.
     */
    protected final String mNetTag;

    /**
     * Set by the show code before binding; onAdClick checks it for null.
     */
    public OnAdEventListener mAdEventListener;

    public AdInfo mAdInfo;

    public AbstractAdView(Context context, String netTag) {
        this(context, netTag, null);
    }

    public AbstractAdView(Context context, String netTag, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mNetTag = netTag;
    }

    /** The layouts this view can show its ad in. */
    public abstract int[] layoutIds();

    public abstract void onBindData(@NonNull T ad);

    /** One of layoutIds, picked at random when there are several; 0 when there is none. */
    public int getLayoutId() {
        int[] ids = layoutIds();
        // Example: three ids give an index of 0, 1 or 2 with equal chance. A new Random is made on
        // every call.
        return ids.length == 0 ? 0 : ids[new Random().nextInt(ids.length)];
    }

    /** The id of the given name in the app's resources, 0 when there is none. */
    public int getIdByStr(String resName) {
        // Looks the name up as an id resource in the app's own package, so views in the app's
        // layouts can be found by their string name.
        return getResources().getIdentifier(resName, "id", getContext().getPackageName());
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public void onAdClick() {
        if (mAdEventListener != null) {
            mAdEventListener.onClick(mAdInfo, 0);
        }
    }
}
