/*
 * Routes clicks on DreamSignUpActivity by the action chosen for each button, either closing the
 * screen or swapping it for DreamLoginActivity.
 */
package app.rensavio.listeners;

import android.content.Intent;
import android.view.View;

import com.norrorio.rensavio.ui.DreamLoginActivity;
import com.norrorio.rensavio.ui.DreamSignUpActivity;

public final class SignUpClickListener implements View.OnClickListener {
    // 0 and 1: close, other: open the login screen and close
    public final int action;
    public final DreamSignUpActivity activity;

    public SignUpClickListener(DreamSignUpActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            default:
                // Login is started before finish, and finishing removes sign-up from the back
                // stack, so pressing back on the login screen does not return here.
                activity.startActivity(new Intent(activity, DreamLoginActivity.class));
                activity.finish();
                break;
        }
    }
}
