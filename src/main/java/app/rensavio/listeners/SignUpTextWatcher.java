/*
 * Revalidates the sign-up form after each edit of a watched field by calling
 * DreamSignUpActivity.checkInput. The action is stored, but both branches do the same thing.
 */
package app.rensavio.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrorio.rensavio.ui.DreamSignUpActivity;

public final class SignUpTextWatcher implements TextWatcher {
    public final int action;
    public final DreamSignUpActivity activity;

    public SignUpTextWatcher(DreamSignUpActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    /**
     * afterTextChanged runs once the edit is applied, so checkInput sees the field's new text. The
     * before and on-change hooks are left empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (action) {
            case 0:
                DreamSignUpActivity.checkInput(activity);
                break;
            default:
                DreamSignUpActivity.checkInput(activity);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
