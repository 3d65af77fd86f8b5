/*
 * Binds a package name into an inflated house-ad layout. Subclasses supply the layout through
 * getViewId, and layoutIds offers it as the only choice. onBindData inflates that layout, fills
 * the title and wires one shared click listener. The referrer field must be set before onBindData
 * runs, because the listener receives its value at that moment and later changes to the field do
 * not reach it.
 */
package com.norrorio.rensavio.ad.family;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lexing.dream.interpretation.R;
import com.library.ad.core.AbstractAdView;

import app.ad.AdClickListener;

/**
 * The house ad: one promoted app of the family. A click on ad_close closes it, any other click
 * opens the app's store page.
 */
public abstract class BaseNqFamilyAdView extends AbstractAdView<String> {

    /** Appended to the store link's id, e.g. "&referrer=...". */
    public String referrer = "";

    /** The promoted app shown. */
    public String packageName;

    public BaseNqFamilyAdView(Context context) {
        // "NQ" matches the network name that NqFamilyRequest passes to its base class.
        super(context, "NQ");
    }

    /** The layout of this variant. */
    public abstract int getViewId();

    @Override
    public int[] layoutIds() {
        return new int[]{getViewId()};
    }

    @Override
    public void onBindData(@NonNull String packageName) {
        this.packageName = packageName;
        inflate(getContext(), getLayoutId(), this);
        ((TextView) findViewById(R.id.ad_title)).setText(packageName);
        AdClickListener clickListener = new AdClickListener(this, referrer, packageName);
        setOnClickListener(clickListener);
        findViewById(R.id.ad_call_to_action).setOnClickListener(clickListener);
        findViewById(R.id.ad_close).setOnClickListener(clickListener);
    }
}
