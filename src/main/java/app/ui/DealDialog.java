/*
 * Builds a two-button confirmation dialog from dialog_deal: the constructor text goes into
 * deal_content, the sure button (mode 0) runs confirmListener then dismisses, and the cancel
 * button (mode 1) only dismisses.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lexing.dream.interpretation.R;

public final class DealDialog extends Dialog {
    /**
     * Set by the caller after construction and read on each click; if left null, the sure button
     * just dismisses.
     */
    public ConfirmListener confirmListener;

    public DealDialog(Context context, String content) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_deal, (ViewGroup) null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View findViewById = view.findViewById(R.id.deal_sure);
        TextView sureTV = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.deal_cancel);
        TextView cancelTV = (TextView) findViewById2;
        sureTV.setOnClickListener(new ButtonClickListener(this, 0));
        cancelTV.setOnClickListener(new ButtonClickListener(this, 1));
        View findViewById3 = view.findViewById(R.id.deal_content);
        ((TextView) findViewById3).setText(content);
        // Outside taps don't close the dialog, and the transparent window background leaves only
        // the inflated layout's own drawing visible.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view, params);
    }
}
