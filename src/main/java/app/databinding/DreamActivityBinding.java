/*
 * Inflates fragment_dream_input unattached and resolves the input field and six clickable views by
 * id once, in the private constructor. Callers then reach them as fields of one binding per
 * inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/** View binding of layout fragment_dream_input: the dream input tab and DreamActivity. */
public final class DreamActivityBinding {
    public final View root;
    /**
     * The only typed field; the six others are plain Views, enough for clicks and visibility but
     * not for text.
     */
    public final EditText dreamInput;
    public final View clearButton;
    public final View submitButton;
    public final View memberIcon;
    public final View optionIcon;
    public final View moreIcon;
    public final View pickerIcon;

    private DreamActivityBinding(View root) {
        this.root = root;
        this.dreamInput = ViewBindings.findChildViewById(root, R.id.dream_input);
        this.clearButton = ViewBindings.findChildViewById(root, R.id.clear_button);
        this.submitButton = ViewBindings.findChildViewById(root, R.id.submit_button);
        this.memberIcon = ViewBindings.findChildViewById(root, R.id.member_icon);
        this.optionIcon = ViewBindings.findChildViewById(root, R.id.option_icon);
        this.moreIcon = ViewBindings.findChildViewById(root, R.id.more_icon);
        this.pickerIcon = ViewBindings.findChildViewById(root, R.id.picker_icon);
    }

    public static DreamActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not applied, and attaching the
        // root through getRoot is left to the caller.
        return new DreamActivityBinding(inflater.inflate(R.layout.fragment_dream_input, null, false));
    }

    public View getRoot() {
        return root;
    }
}
