// Stand-in for the AppLovin MAX SDK's MaxNativeAdView: called members only. It inflates the
// binder's layout; a loaded ad fills the bound views with placeholder assets.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import standin.AdStandIn;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    /** The loader's part: the ad's assets into the bound views; a click reports to the listener. */
    void render(String adUnitId, View.OnClickListener clickListener) {
        // Every ad gets the same fixed title, body and button text, a gray icon and a placeholder
        // media view, unlike the SDK, which fills in the loaded ad's own assets.
        setText(binder.titleTextViewId, "Sponsored app");
        setText(binder.bodyTextViewId, "Ad unit " + adUnitId);
        setText(binder.callToActionButtonId, "Install");
        View icon = findViewById(binder.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(new ColorDrawable(Color.GRAY));
        }
        View media = findViewById(binder.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).addView(AdStandIn.placeholder(getContext(), "Media"));
        }
        setOnClickListener(clickListener);
    }

    private void setText(int id, String text) {
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
