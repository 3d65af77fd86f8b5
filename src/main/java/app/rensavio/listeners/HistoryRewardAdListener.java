/*
 * Turns the events of one rewarded ad into opening, or refusing, a locked history item.
 * onUserEarnedReward closes the loading dialog and sets activity.rewarded. onClose then reads that
 * flag and either calls DreamHistoryActivity.openContent with the item id, the open type and the
 * row position, or shows dialog_reward_failed. onRewardedAdFailedToShow closes the dialog and
 * shows the same failure toast. The flag lives on the activity and is cleared by
 * HistoryAdRequestListener.onStart, so the two listeners work as a pair for one request.
 */
package app.rensavio.listeners;

import android.widget.Toast;

import com.lexing.dream.interpretation.R;
import com.library.ad.core.AdInfo;
import com.library.ad.core.OnAdEventListener;
import com.norrorio.rensavio.model.ContentResource;
import com.norrorio.rensavio.ui.DreamHistoryActivity;

import app.ui.LoadingShareDialog;

/**
 * Ad event listener for one locked history item, the row at position. The
 * action code picks the open type: 0 gives 1, 1 gives 2 and any other gives 3, matching
 * HistoryItemClickListener.
 */
public final class HistoryRewardAdListener extends OnAdEventListener {
    /**
     * For example, action 5 is neither 0 nor 1, so it opens type 3.
     */
    public final int action;
    /**
     * May be null; it is dismissed only when present and still showing.
     */
    public final LoadingShareDialog dialog;
    public final DreamHistoryActivity activity;
    /**
     * Held as Object and cast to ContentResource only when the item is opened, so a host of
     * another type throws ClassCastException at close time, not at construction.
     */
    public final Object item;
    /**
     * Passed unchanged to openContent.
     */
    public final int position;
    public HistoryRewardAdListener(LoadingShareDialog loadingShareDialog, DreamHistoryActivity dreamHistoryActivity, Object item, int position, int action) {
        this.action = action;
        this.dialog = loadingShareDialog;
        this.activity = dreamHistoryActivity;
        this.item = item;
        this.position = position;
    }

    /**
     * On close, the item opens only if onUserEarnedReward set rewarded; otherwise a failure toast
     * appears. Nothing happens once the activity is finishing or destroyed, so no toast or screen
     * is started on it.
     */
    @Override
    public final void onClose(AdInfo info, int i) {
        // The action chooses only the type passed to openContent; the liveness and reward checks
        // are the same in every branch.
        switch (this.action) {
            case 0:
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    // Stays false unless onUserEarnedReward ran after the latest
                    // HistoryAdRequestListener.onStart; closing the ad before the reward leads to
                    // the failure toast.
                    if (!this.activity.rewarded) {
                        Toast.makeText(this.activity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // HistoryAdRequestListener.onStart resets rewarded to false, so a reward from
                    // an earlier ad does not unlock this item.
                    DreamHistoryActivity.openContent(this.activity, ((ContentResource) this.item).getId(), 1, this.position);
                    return;
                }
                return;
            case 1:
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    if (!this.activity.rewarded) {
                        Toast.makeText(this.activity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same checks as action 0, opening type 2.
                    DreamHistoryActivity.openContent(this.activity, ((ContentResource) this.item).getId(), 2, this.position);
                    return;
                }
                return;
            default:
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    if (!this.activity.rewarded) {
                        Toast.makeText(this.activity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Every action other than 0 and 1 lands here and opens type 3.
                    DreamHistoryActivity.openContent(this.activity, ((ContentResource) this.item).getId(), 3, this.position);
                    return;
                }
                return;
        }
    }

    /**
     * The loading dialog is closed even when the activity is gone. Only the toast needs a live
     * activity.
     */
    @Override
    public final void onRewardedAdFailedToShow(AdInfo info, int i) {
        switch (this.action) {
            case 0: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                // The dialog may be absent, or already dismissed by another callback, so both are
                // checked first.
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                    Toast.makeText(this.activity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(this.activity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(this.activity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
        }
    }

    /**
     * This only records the reward and closes the loading dialog. The item opens later, in
     * onClose, which reads this flag.
     */
    @Override
    public final void onUserEarnedReward(AdInfo info, int i) {
        // Every action sets the same flag; the action matters only later, in onClose.
        switch (this.action) {
            case 0: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                // Set whether or not the activity is still alive; onClose checks liveness before
                // acting on it.
                this.activity.rewarded = true;
                return;
            }
            case 1: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                this.activity.rewarded = true;
                return;
            }
            default: {
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                this.activity.rewarded = true;
                return;
            }
        }
    }
}
