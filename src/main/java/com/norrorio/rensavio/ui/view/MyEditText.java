/*
 * Edit text that always shows a bottom line drawable and shows a clear icon on the right while it
 * holds text. updateClearIcon rebuilds the compound drawables on every draw. An ACTION_UP inside a
 * hit box near the bottom-right corner empties the text. The setCompoundDrawables override keeps
 * clearIcon in step with the last non-null right drawable.
 */
package com.norrorio.rensavio.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;

import app.rensavio.listeners.DreamTextWatcher;

/**
 * 带有清除按钮
 */
public class MyEditText extends AppCompatEditText{

    /**
     * This initializer runs after the super constructor, so getResources is usable here.
     */
    public Drawable clearIcon = getResources().getDrawable(R.drawable.edit_text_clear_selector);
    public Drawable selectorDrawable;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorDrawable = getResources().getDrawable(R.drawable.edit_text_selector_new);
        // The line drawable is given bounds 0 wide and dpToPx(2) tall; the clear icon gets a
        // dpToPx(10) square.
        selectorDrawable.setBounds(0, 0, 0, AppGlobals.dpToPx(2, getContext()));
        clearIcon.setBounds(0, 0, AppGlobals.dpToPx(10, getContext()), AppGlobals.dpToPx(10, getContext()));
        addTextChangedListener(new DreamTextWatcher(this, 2));
    }

    /**
     * 更新边框和清除图标
     */
    public final void updateClearIcon() {
        // Both branches set the same padding, so the text does not shift when the icon appears or
        // disappears.
        if (getText().toString().length() == 0) {
            setCompoundDrawables(null, null, null, selectorDrawable);
            setCompoundDrawablePadding(AppGlobals.dpToPx(10, getContext()));
        } else {
            // Passing clearIcon goes through the override below, which stores the same drawable
            // back into clearIcon.
            setCompoundDrawables(null, null, clearIcon, selectorDrawable);
            setCompoundDrawablePadding(AppGlobals.dpToPx(10, getContext()));
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        clearIcon = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Running this on each draw keeps the right icon matched to the current text.
        updateClearIcon(); // 绘制时更新清除图标


    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch is checked, so the text empties when the finger lifts.
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int[] location = new int[2];
            // The screen position of the top-left corner is shifted by the width and height to the
            // bottom-right corner, in the same raw coordinates as getRawX and getRawY.
            getLocationOnScreen(location);
            location[0] += getWidth();
            location[1] += getHeight();

            // The hit box mixes fixed pixels with dpToPx values. It starts 32 px plus dpToPx(32)
            // plus dpToPx(10) left of the right edge and reaches 20 px past it. It rises
            // dpToPx(10) plus 52 px above the bottom edge.
            int clearIconLeft = location[0] - 32 - AppGlobals.dpToPx(32, getContext()) - AppGlobals.dpToPx(10, getContext());
            int clearIconRight = location[0] + 20;
            int clearIconTop = location[1] - AppGlobals.dpToPx(10, getContext()) - 32 - 20;
            int clearIconBottom = location[1];

            if ((int) event.getRawX() >= clearIconLeft && (int) event.getRawX() <= clearIconRight &&
                    (int) event.getRawY() >= clearIconTop && (int) event.getRawY() <= clearIconBottom) {
                setText(""); // 点击清除图标时清空文本
            }
        }
        // The event still reaches the base class, so cursor and focus handling run after a clear
        // too.
        return super.onTouchEvent(event);
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable leaves clearIcon unchanged. The icon is therefore kept for when
        // text returns, and the touch check stays active while the icon is hidden.
        if (right != null) {
            clearIcon = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
