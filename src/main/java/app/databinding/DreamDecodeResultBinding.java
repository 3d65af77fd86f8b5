/*
 * Inflates activity_dream_decode_result with no parent and resolves its title, two switch buttons,
 * close, share and content views by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/**
 * View binding of layout activity_dream_decode_result; decodeContent shows the grandmaster's
 * reading.
 */
public final class DreamDecodeResultBinding {
    public final View root;
    public final View title;
    public final View switchButton1;
    public final View switchButton2;
    public final View closeButton;
    public final View shareButton;
    /**
     * The only TextView, so the reading can be set without a cast; the rest are plain Views.
     */
    public final TextView decodeContent;

    /**
     * Private, so inflate is the only way to get an instance, which ties every binding to a
     * freshly inflated tree.
     */
    private DreamDecodeResultBinding(View root) {
        this.root = root;
        title = ViewBindings.findChildViewById(root, R.id.decode_title);
        switchButton1 = ViewBindings.findChildViewById(root, R.id.decode_switch1);
        switchButton2 = ViewBindings.findChildViewById(root, R.id.decode_switch2);
        closeButton = ViewBindings.findChildViewById(root, R.id.decode_close);
        shareButton = ViewBindings.findChildViewById(root, R.id.decode_share);
        decodeContent = ViewBindings.findChildViewById(root, R.id.decode_content);
    }

    public static DreamDecodeResultBinding inflate(LayoutInflater inflater) {
        return new DreamDecodeResultBinding(inflater.inflate(R.layout.activity_dream_decode_result, null, false));
    }
}
