/*
 * Wraps a title bar that is already inflated instead of inflating one. A parent binding passes in
 * the included view and gets back the action layout and title found beneath it.
 */
package app.rensavio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/**
 * View binding of the included layout title_bar: the back action on the left and the title.
 */
public final class TitleBarBinding {
    public final View root;
    public final LinearLayout actionLayout;
    public final TextView titleView;

    private TitleBarBinding(View root, LinearLayout actionLayout, TextView titleView) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
    }

    /**
     * Nothing is checked here, so an id missing under root leaves that field null.
     */
    public static TitleBarBinding bind(View root) {
        return new TitleBarBinding(root,
                ViewBindings.findChildViewById(root, R.id.title_action),
                ViewBindings.findChildViewById(root, R.id.title_text));
    }
}
