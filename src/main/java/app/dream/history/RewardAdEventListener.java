/*
 * Follows a rewarded ad started from the history list and opens the dream result once the ad
 * closes. onUserEarnedReward dismisses the waiting dialog and sets the fragment's resultPending
 * flag. onClose then reads that flag and either calls requestDecodeDream or shows a reward-failed
 * toast. resultPending is shared with RewardRequestListener, whose onStart clears it, so the
 * decode runs only when a reward arrives after the request has begun. If the ad fails to show, the
 * dialog is dismissed and the same toast appears.
 */
package app.dream.history;

import android.widget.Toast;

import com.lexing.dream.interpretation.R;
import com.library.ad.core.AdInfo;
import com.library.ad.core.OnAdEventListener;
import com.norrorio.rensavio.model.ContentResource;
import app.ui.LoadingShareDialog;

/** Rewarded ad events: opens the dream result once the reward was earned. */
public final class RewardAdEventListener extends OnAdEventListener {
    /**
     * Maps to the decode mode sent on close: 0 gives 1, 1 gives 2, and any other value, such as 2,
     * gives 3.
     */
    public final int action;
    public final LoadingShareDialog dialog;
    public final HistoryFragment owner;
    /**
     * Must be a ContentResource when onClose takes the decode path; any other type throws
     * ClassCastException there.
     */
    public final Object data;
    public final int requestCode;

    public RewardAdEventListener(LoadingShareDialog dialog, HistoryFragment owner, Object data,int requestCode,int action){
        super();
        this.action = action;
        this.dialog = dialog;
        this.owner = owner;
        this.data = data;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClose(AdInfo adInfo, int i) {
        switch(action){
            case 0:
                // If no onUserEarnedReward has arrived since the request started, resultPending is
                // still false and only the toast is shown.
                if (!owner.resultPending) {
                    Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                } else {
                    ContentResource contentResource = (ContentResource) data;
                    // requestCode is passed through unchanged from the click listener that created
                    // this object.
                    HistoryFragment.requestDecodeDream(owner, contentResource.getId(), 1, requestCode);
                }
                break;

            case 1:
                if (!owner.resultPending) {
                    Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                } else {
                    ContentResource contentResource = (ContentResource) data;
                    HistoryFragment.requestDecodeDream(owner, contentResource.getId(), 2, requestCode);
                }
                break;

            default:
                if (!owner.resultPending) {
                    Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                } else {
                    ContentResource contentResource = (ContentResource) data;
                    HistoryFragment.requestDecodeDream(owner, contentResource.getId(), 3, requestCode);
                }
                break;
        }
    }

    @Override
    public final void onRewardedAdFailedToShow(AdInfo adInfo, int i) {
        switch(action){
            case 0:
                // dialog is null when the fragment had no activity at click time, hence the null
                // guard before isShowing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                break;

            case 1:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                break;

            default:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onUserEarnedReward(AdInfo adInfo, int i) {
        switch(action){
            case 0:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Set only after the dialog is dismissed; this is the single place in these
                // listeners that turns the flag on.
                owner.resultPending = true;
                break;

            case 1:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                owner.resultPending = true;
                break;

            default:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                owner.resultPending = true;
                break;
        }
    }
}
