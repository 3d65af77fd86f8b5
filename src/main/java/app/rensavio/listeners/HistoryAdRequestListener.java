/*
 * Handles the outcome of loading a rewarded ad for a history item on DreamHistoryActivity. onStart
 * clears the activity's rewarded flag, onSuccess only closes the loading dialog, and onFailure
 * closes it and shows a toast while the activity is alive. The same rewarded field is later set by
 * HistoryRewardAdListener.onUserEarnedReward and read in its onClose. Because onStart clears it
 * first, an unlock depends on a reward earned after this request began.
 */
package app.rensavio.listeners;

import android.widget.Toast;

import com.lexing.dream.interpretation.R;
import com.library.ad.core.AdInfo;
import com.library.ad.core.OnRequestListener;
import com.norrorio.rensavio.ui.DreamHistoryActivity;

import app.ui.LoadingShareDialog;

/**
 * Request listener paired with HistoryRewardAdListener for the same history action. Every code
 * behaves the same here.
 */
public final class HistoryAdRequestListener implements OnRequestListener {
    /**
     * Values 0 and 1 have named cases; any other value takes the default branch.
     */
    public final int action;
    public final DreamHistoryActivity activity;
    /**
     * May be null; every use checks for null and whether the dialog is still showing before
     * dismissing it.
     */
    public final LoadingShareDialog dialog;
    public HistoryAdRequestListener(DreamHistoryActivity dreamHistoryActivity, LoadingShareDialog loadingShareDialog, int action) {
        this.action = action;
        this.activity = dreamHistoryActivity;
        this.dialog = loadingShareDialog;
    }

    /**
     * Uses dialog_reward_failed2, not the message HistoryRewardAdListener shows when an
     * ad fails to show.
     */
    @Override
    public final void onFailure(AdInfo info) {
        // The action only selects a branch; each branch dismisses the dialog, then shows
        // dialog_reward_failed2 if the activity is alive.
        switch (this.action) {
            case 0: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                // A dialog that was never given, or that another callback already closed, is left
                // alone.
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                // The dialog is closed either way, but the toast needs a live activity; a
                // finishing or destroyed activity gets nothing.
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    Toast.makeText(this.activity, R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 1: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    Toast.makeText(this.activity, R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            default: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    Toast.makeText(this.activity, R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Clears rewarded at the start of each request, so onClose only opens the item for a reward
     * earned from this ad.
     */
    @Override
    public final void onStart() {
        switch (this.action) {
            case 0:
                // The flag is written on the activity, not on this listener, because
                // HistoryRewardAdListener reads that same field in onClose.
                this.activity.rewarded = false;
                return;
            case 1:
                this.activity.rewarded = false;
                return;
            default:
                this.activity.rewarded = false;
                return;
        }
    }

    /**
     * A successful request only closes the loading dialog. Opening waits for the reward and close
     * callbacks. The dialog may be null or already dismissed, so both are checked.
     */
    @Override
    public final void onSuccess(AdInfo info) {
        switch (this.action) {
            case 0: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
