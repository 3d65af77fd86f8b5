/*
 * Image view that passes defStyleAttr 0 to its parent. setRoate and setDuration take a
 * RotationDirection and a duration and leave the view unchanged, so it draws as a plain image.
 */
package com.norrorio.rensavio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.RotationDirection;

public class LoadingView extends AppCompatImageView {
    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setRoate(RotationDirection direction) {
    }

    public void setDuration(long duration) {
    }

}
