package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/**
 * View binding of layout activity_dream_result. The handlers read the grandmasters' photos (j, k,
 * l), names (m, n, o), introductions (q, r, s) and the general reading (u).
 */
public final class DreamResultBinding {
    public final View root;
    public final View dreamText;
    public final View closeButton;
    public final View shareButton;
    public final View grandButton1;
    public final View grandButton2;
    public final View grandButton3;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final View o;
    public final View q;
    public final View r;
    public final View s;
    public final View u;

    private DreamResultBinding(View root) {
        this.root = root;
        dreamText = ViewBindings.findChildViewById(root, R.id.result_dream_text);
        closeButton = ViewBindings.findChildViewById(root, R.id.result_close);
        shareButton = ViewBindings.findChildViewById(root, R.id.result_share);
        grandButton1 = ViewBindings.findChildViewById(root, R.id.grand_button1);
        grandButton2 = ViewBindings.findChildViewById(root, R.id.grand_button2);
        grandButton3 = ViewBindings.findChildViewById(root, R.id.grand_button3);
        j = ViewBindings.findChildViewById(root, R.id.grand_photo1);
        k = ViewBindings.findChildViewById(root, R.id.grand_photo2);
        l = ViewBindings.findChildViewById(root, R.id.grand_photo3);
        m = ViewBindings.findChildViewById(root, R.id.grand_name1);
        n = ViewBindings.findChildViewById(root, R.id.grand_name2);
        o = ViewBindings.findChildViewById(root, R.id.grand_name3);
        q = ViewBindings.findChildViewById(root, R.id.grand_intro1);
        r = ViewBindings.findChildViewById(root, R.id.grand_intro2);
        s = ViewBindings.findChildViewById(root, R.id.grand_intro3);
        u = ViewBindings.findChildViewById(root, R.id.result_analysis);
    }

    public static DreamResultBinding inflate(LayoutInflater inflater) {
        return new DreamResultBinding(inflater.inflate(R.layout.activity_dream_result, null, false));
    }
}
