/*
 * Inflates activity_dream_sign_up without a parent and resolves its three input fields and four
 * text-labelled controls by id once, in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/** View binding of layout activity_dream_sign_up. */
public final class DreamSignUpBinding {
    public final View root;
    public final TextView closeButton;
    /**
     * EditText.getText returns an Editable, so callers reading the email, password or nickname
     * need toString before comparing or sending it.
     */
    public final EditText cloudEmailAddress;
    public final EditText cloudPassword;
    public final EditText nickname;
    /**
     * The controls are typed TextView, so their labels can change without a cast.
     */
    public final TextView submitButton;
    public final TextView cancelButton;
    public final TextView loginButton;

    private DreamSignUpBinding(View root) {
        this.root = root;
        closeButton = ViewBindings.findChildViewById(root, R.id.sign_up_close);
        cloudEmailAddress = ViewBindings.findChildViewById(root, R.id.cloud_email_address);
        cloudPassword = ViewBindings.findChildViewById(root, R.id.cloud_password);
        nickname = ViewBindings.findChildViewById(root, R.id.sign_up_nickname);
        submitButton = ViewBindings.findChildViewById(root, R.id.sign_up_submit);
        cancelButton = ViewBindings.findChildViewById(root, R.id.sign_up_cancel);
        loginButton = ViewBindings.findChildViewById(root, R.id.sign_up_login);
    }

    public static DreamSignUpBinding inflate(LayoutInflater inflater) {
        // attachToRoot is false and there is no getter, so callers attach the root field
        // themselves.
        return new DreamSignUpBinding(inflater.inflate(R.layout.activity_dream_sign_up, null, false));
    }
}
