/*
 * Two dialogs share this class: the six-argument constructor inflates share_layout and fills a
 * result card, and the two-argument one inflates http_loading as a loading box with an optional
 * message. Both turn off closing on outside touch, give the window a transparent background and
 * set the inflated view as content at wrap-content size. In the share card, each of the sf, cj and
 * zg sections is shown or hidden together with its matching zhuzi2, zhuzi3 or zhuzi4 row,
 * depending on whether its description is empty.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lexing.dream.interpretation.R;

import app.ad.AdClickListener;

public final class LoadingShareDialog extends Dialog {
    public LoadingShareDialog(FragmentActivity activity, String content, String sfDesc, String cjDesc, String zgDesc, String bz_inf) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.share_layout, (ViewGroup) null, false);
        RelativeLayout share_ll = (RelativeLayout) view.findViewById(R.id.share_ll);
        RelativeLayout sf_rl = (RelativeLayout) view.findViewById(R.id.sf_rl);
        RelativeLayout cj_rl = (RelativeLayout) view.findViewById(R.id.cj_rl);
        RelativeLayout zg_rl = (RelativeLayout) view.findViewById(R.id.zg_rl);
        RelativeLayout zhuzi2 = (RelativeLayout) view.findViewById(R.id.zhuzi2);
        RelativeLayout zhuzi3 = (RelativeLayout) view.findViewById(R.id.zhuzi3);
        RelativeLayout zhuzi4 = (RelativeLayout) view.findViewById(R.id.zhuzi4);
        TextView generally_content = (TextView) view.findViewById(R.id.generally_content);
        TextView sf_content = (TextView) view.findViewById(R.id.sf_content);
        TextView cj_content = (TextView) view.findViewById(R.id.cj_content);
        TextView zg_content = (TextView) view.findViewById(R.id.zg_content);
        TextView mycontent = (TextView) view.findViewById(R.id.my_content);
        ImageView shareBtn = (ImageView) view.findViewById(R.id.share_img);
        // bz_inf goes into my_content unconditionally, even when empty.
        mycontent.setText(bz_inf);
        // equals is called on the argument, so a null sfDesc, cjDesc or zgDesc throws
        // NullPointerException; an empty one hides its pair, for example sfDesc "" hides sf_rl and
        // zhuzi2.
        if (sfDesc.equals("")) {
            sf_rl.setVisibility(View.GONE);
            zhuzi2.setVisibility(View.GONE);
        } else {
            sf_rl.setVisibility(View.VISIBLE);
            zhuzi2.setVisibility(View.VISIBLE);
        }
        if (cjDesc.equals("")) {
            cj_rl.setVisibility(View.GONE);
            zhuzi3.setVisibility(View.GONE);
        } else {
            cj_rl.setVisibility(View.VISIBLE);
            zhuzi3.setVisibility(View.VISIBLE);
        }
        if (zgDesc.equals("")) {
            zg_rl.setVisibility(View.GONE);
            zhuzi4.setVisibility(View.GONE);
        } else {
            zg_rl.setVisibility(View.VISIBLE);
            zhuzi4.setVisibility(View.VISIBLE);
        }
        // Text is set even for hidden sections; only the visibility above decides what is shown.
        sf_content.setText(sfDesc);
        cj_content.setText(cjDesc);
        zg_content.setText(zgDesc);
        // The share image's click goes to AdClickListener with this dialog, the share_ll
        // container, the activity and mode 1.
        shareBtn.setOnClickListener(new AdClickListener(this, share_ll, activity, 1));
        generally_content.setText(content);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view, params);
    }

    public LoadingShareDialog(Context context, String content) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.http_loading, (ViewGroup) null, false);
        View findViewById = view.findViewById(R.id.dialog_content);
        TextView contentTV = (TextView) findViewById;
        // Comparing from the literal tolerates null: a null content is not equal to "", so it
        // takes the visible branch.
        if ("".equals(content)) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view, params);
    }
}
