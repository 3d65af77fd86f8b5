/*
 * Handles both DealDialog buttons: mode 0 calls the dialog's confirmListener, if one is set, then
 * dismisses the dialog; every other mode only dismisses it.
 */
package app.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final DealDialog dialog;

    public ButtonClickListener(DealDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DealDialog dealDialog = this.dialog;
        switch (mode) {
            case 0:
                ConfirmListener confirmListener = dealDialog.confirmListener;
                if (confirmListener != null) {
                    // Called before dismiss, so the listener runs while the dialog is still
                    // showing.
                    confirmListener.onConfirm();
                }
                dealDialog.dismiss();
                return;
            default:
                dealDialog.dismiss();
                return;
        }
    }
}
