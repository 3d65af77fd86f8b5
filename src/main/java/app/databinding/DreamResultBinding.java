/*
 * Inflates activity_dream_result without a parent and resolves its sixteen child views by id once,
 * in the private constructor, so each field stays bound to that one inflated tree. The fields form
 * three grandmaster cards plus the dream text, the close and share controls and the analysis text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/**
 * View binding of layout activity_dream_result. The handlers read the grandmasters' photos
 * (grandPhoto1 to 3), names (grandName1 to 3), introductions (grandIntro1 to 3) and the general
 * reading (resultAnalysis).
 */
public final class DreamResultBinding {
    public final View root;
    /**
     * Typed as View, so putting text here needs a cast by the caller.
     */
    public final View dreamText;
    public final View closeButton;
    public final View shareButton;
    /**
     * Card fields run in parallel by suffix: the button, photo, name and intro ending in 1 belong
     * together, and likewise 2 and 3. Code filling card n must use the same suffix for all four.
     */
    public final View grandButton1;
    public final View grandButton2;
    public final View grandButton3;
    public final ImageView grandPhoto1;
    public final ImageView grandPhoto2;
    public final ImageView grandPhoto3;
    public final TextView grandName1;
    public final TextView grandName2;
    public final TextView grandName3;
    public final TextView grandIntro1;
    public final TextView grandIntro2;
    public final TextView grandIntro3;
    public final TextView resultAnalysis;

    /**
     * A lookup that finds no view with the id returns null, and the final field then keeps null
     * for the binding's life.
     */
    private DreamResultBinding(View root) {
        this.root = root;
        dreamText = ViewBindings.findChildViewById(root, R.id.result_dream_text);
        closeButton = ViewBindings.findChildViewById(root, R.id.result_close);
        shareButton = ViewBindings.findChildViewById(root, R.id.result_share);
        grandButton1 = ViewBindings.findChildViewById(root, R.id.grand_button1);
        grandButton2 = ViewBindings.findChildViewById(root, R.id.grand_button2);
        grandButton3 = ViewBindings.findChildViewById(root, R.id.grand_button3);
        grandPhoto1 = ViewBindings.findChildViewById(root, R.id.grand_photo1);
        grandPhoto2 = ViewBindings.findChildViewById(root, R.id.grand_photo2);
        grandPhoto3 = ViewBindings.findChildViewById(root, R.id.grand_photo3);
        grandName1 = ViewBindings.findChildViewById(root, R.id.grand_name1);
        grandName2 = ViewBindings.findChildViewById(root, R.id.grand_name2);
        grandName3 = ViewBindings.findChildViewById(root, R.id.grand_name3);
        grandIntro1 = ViewBindings.findChildViewById(root, R.id.grand_intro1);
        grandIntro2 = ViewBindings.findChildViewById(root, R.id.grand_intro2);
        grandIntro3 = ViewBindings.findChildViewById(root, R.id.grand_intro3);
        resultAnalysis = ViewBindings.findChildViewById(root, R.id.result_analysis);
    }

    public static DreamResultBinding inflate(LayoutInflater inflater) {
        // The root is not attached; the caller adds it, for example through setContentView.
        return new DreamResultBinding(inflater.inflate(R.layout.activity_dream_result, null, false));
    }
}
