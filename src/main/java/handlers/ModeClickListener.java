/*
 * Dismisses the dialog given to its constructor whenever the view it is set on is clicked, so one
 * handler can close any dialog, whatever mode it carries.
 */
package handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that closes a dialog: UserInfoChangeDialog's close button (mode 2).
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public ModeClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
