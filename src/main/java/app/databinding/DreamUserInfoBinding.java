/*
 * Inflates activity_dream_user_info detached and resolves the close, nickname, password, logout
 * and delete views by id once, keeping them as final fields for that one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/** View binding of layout activity_dream_user_info; userInfoNickname shows the nickname. */
public final class DreamUserInfoBinding {
    public final View root;
    public final View closeButton;
    /**
     * The two row containers are separate fields from the views that show the values, so clicks
     * and values can be handled on different views.
     */
    public final View nicknameLayout;
    public final TextView userInfoNickname;
    public final View passwordLayout;
    /**
     * A plain View, unlike userInfoNickname, so showing password text here needs a cast.
     */
    public final View passwordView;
    public final View logoutButton;
    public final View deleteButton;

    private DreamUserInfoBinding(View root) {
        this.root = root;
        closeButton = ViewBindings.findChildViewById(root, R.id.user_info_close);
        nicknameLayout = ViewBindings.findChildViewById(root, R.id.user_info_nickname_ll);
        userInfoNickname = ViewBindings.findChildViewById(root, R.id.user_info_nickname);
        passwordLayout = ViewBindings.findChildViewById(root, R.id.user_info_password_ll);
        passwordView = ViewBindings.findChildViewById(root, R.id.user_info_password);
        logoutButton = ViewBindings.findChildViewById(root, R.id.user_info_logout);
        deleteButton = ViewBindings.findChildViewById(root, R.id.user_info_delete);
    }

    public static DreamUserInfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root itself.
        return new DreamUserInfoBinding(inflater.inflate(R.layout.activity_dream_user_info, null, false));
    }
}
