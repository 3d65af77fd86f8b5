/*
 * Binds a PAGNativeAd from the Bytedance SDK into a view built from getLayoutId(). onBindData
 * inflates that layout into this view. It then finds a container by the resource name ad_container
 * and a content view by ViewId(). It fills the title, description, icon, media and button inside
 * the content view from the ad's data. Finally it adds the content view to the container. The id
 * hooks return 0 here, so with these defaults every lookup uses id 0.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.library.ad.core.AbstractAdView;

public class TTAdNativeBaseView extends AbstractAdView<PAGNativeAd> {
    @Override
    public int[] layoutIds() {
        // No layout ids are declared for this base view.
        return new int[0];
    }


    public int nativeAdLayout(){
        // The container id is resolved by getIdByStr from the name ad_container rather than from a
        // constant.
        return getIdByStr("ad_container");
    }

    /**
     * This is the id that onBindData uses to fetch the content view.
     */
    public int ViewId() {
        return 0;
    }

    public TTAdNativeBaseView(Context context, AttributeSet attributeSet) {
        super(context, "CSJ", attributeSet);
    }

    public TTAdNativeBaseView(Context context) {
        super(context, "CSJ");
    }

    /**
     * This getter and the four below return resource ids, not views, and onBindData searches for
     * each id inside the content view.
     */
    public int getTitleView(){
        return 0;
    }

    public int getDesView(){
        return 0;
    }

    public int getIconView(){
        return 0;
    }

    public int getVideoView(){
        return 0;
    }

    public int getBtnView(){
        return  0;
    }


    @Override
    public void onBindData(@NonNull PAGNativeAd pagNativeAd) {
        //渲染广告内容
        inflate(getContext(), getLayoutId(), this);

        // The view found for nativeAdLayout() must be a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout containerView = (LinearLayout) getView(nativeAdLayout());

        View contentView = getView(ViewId());

        TextView title = contentView.findViewById(getTitleView());
        TextView description = contentView.findViewById(getDesView());
        ImageView iconView = contentView.findViewById(getIconView());

        FrameLayout videoView = contentView.findViewById(getVideoView());
        Button btn = contentView.findViewById(getBtnView());
        ImageView csjIcon;

        PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();

        PAGMediaView mediaView = nativeAdData.getMediaView();

        // Clearing the frame first means binding again replaces the previous media view instead of
        // stacking a second one.
        videoView.removeAllViews();
        videoView.addView(mediaView);

        title.setText(nativeAdData.getTitle());
        description.setText(nativeAdData.getDescription());

        PAGImageItem icon = nativeAdData.getIcon();
        //自定义渲染广告图标
        if (icon != null && icon.getImageUrl() != null) {
            // The icon is loaded only when the ad supplies an image URL; otherwise iconView keeps
            // whatever it showed before.
            Glide.with(mContext)
                    .load(icon.getImageUrl())
                    .into(iconView);
        }

        // A null or empty button text from the ad falls back to the fixed label downLoad.
        btn.setText(TextUtils.isEmpty(nativeAdData.getButtonText()) ? "downLoad" : nativeAdData.getButtonText());
        //可选，可用于联盟区分
        csjIcon = (ImageView) nativeAdData.getAdLogoView();

        containerView.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }
}
