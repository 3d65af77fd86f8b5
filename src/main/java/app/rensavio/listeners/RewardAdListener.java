/*
 * Handles the lifecycle of a shown rewarded ad for one of two result screens, with action choosing
 * whether activity is cast to DreamDecodeResultActivity or DreamResultActivity. onUserEarnedReward
 * sets the activity's rewardEarned flag, which AdRequestListener.onStart clears, and onClose reads
 * it. When the flag is set, onRewardGranted receives requestCode, and when it is clear a
 * dialog_reward_failed toast is shown. A failure to show the ad closes the loading dialog and
 * shows the same toast.
 */
package app.rensavio.listeners;

import android.widget.Toast;

import app.ui.LoadingShareDialog;
import com.lexing.dream.interpretation.R;
import com.library.ad.core.AdInfo;
import com.library.ad.core.OnAdEventListener;
import com.norrorio.rensavio.ui.DreamBaseActivity;
import com.norrorio.rensavio.ui.DreamDecodeResultActivity;
import com.norrorio.rensavio.ui.DreamResultActivity;

public final class RewardAdListener extends OnAdEventListener {
    // 0: activity is a DreamDecodeResultActivity, other: a DreamResultActivity
    public final int action;
    /**
     * Optional loading dialog, which each handler dismisses only if it is non-null and still
     * showing.
     */
    public final LoadingShareDialog dialog;
    public final DreamBaseActivity activity;
    /**
     * Handed unchanged to the activity's onRewardGranted when the ad closes with rewardEarned set.
     */
    public final int requestCode;

    public RewardAdListener(LoadingShareDialog loadingShareDialog, DreamBaseActivity dreamBaseActivity, int requestCode, int action) {
        super();
        this.action = action;
        this.dialog = loadingShareDialog;
        this.activity = dreamBaseActivity;
        this.requestCode = requestCode;
    }

    /**
     * The reward is judged on close rather than in onUserEarnedReward, so the grant runs only once
     * the ad is gone. Nothing happens if the activity is destroyed or finishing. For example,
     * closing the ad before any reward callback leaves the flag false from onStart, so only the
     * toast appears.
     */
    @Override
    public final void onClose(AdInfo adInfo, int i) {
        switch (this.action) {
            case 0:
                int decodeRequest = this.requestCode;
                DreamDecodeResultActivity dreamDecodeResultActivity = (DreamDecodeResultActivity) this.activity;
                if (!dreamDecodeResultActivity.isDestroyed() && !dreamDecodeResultActivity.isFinishing()) {
                    if (!dreamDecodeResultActivity.rewardEarned) {
                        Toast.makeText(dreamDecodeResultActivity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dreamDecodeResultActivity.onRewardGranted(decodeRequest);
                    return;
                }
                return;
            default:
                int resultRequest = this.requestCode;
                DreamResultActivity dreamResultActivity = (DreamResultActivity) this.activity;
                if (!dreamResultActivity.isDestroyed() && !dreamResultActivity.isFinishing()) {
                    if (!dreamResultActivity.rewardEarned) {
                        Toast.makeText(dreamResultActivity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dreamResultActivity.onRewardGranted(resultRequest);
                    return;
                }
                return;
        }
    }

    /**
     * Unlike AdRequestListener.onFailure, which shows dialog_reward_failed2 when a request fails,
     * this shows dialog_reward_failed. The dialog is dismissed even if the activity is closing.
     */
    @Override
    public final void onRewardedAdFailedToShow(AdInfo adInfo, int i) {
        switch (this.action) {
            case 0:
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                DreamDecodeResultActivity dreamDecodeResultActivity = (DreamDecodeResultActivity) this.activity;
                if (!dreamDecodeResultActivity.isDestroyed() && !dreamDecodeResultActivity.isFinishing()) {
                    Toast.makeText(dreamDecodeResultActivity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                LoadingShareDialog loadingShareDialog2 = this.dialog;
                if (loadingShareDialog2 != null && loadingShareDialog2.isShowing()) {
                    loadingShareDialog2.dismiss();
                }
                DreamResultActivity dreamResultActivity = (DreamResultActivity) this.activity;
                if (!dreamResultActivity.isDestroyed() && !dreamResultActivity.isFinishing()) {
                    Toast.makeText(dreamResultActivity, R.string.dialog_reward_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    /**
     * Grants nothing itself; it dismisses the dialog and only records the reward in rewardEarned
     * for onClose to act on.
     */
    @Override
    public final void onUserEarnedReward(AdInfo adInfo, int i) {
        switch (this.action) {
            case 0:
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                ((DreamDecodeResultActivity) this.activity).rewardEarned = true;
                return;
            default:
                LoadingShareDialog loadingShareDialog2 = this.dialog;
                if (loadingShareDialog2 != null && loadingShareDialog2.isShowing()) {
                    loadingShareDialog2.dismiss();
                }
                ((DreamResultActivity) this.activity).rewardEarned = true;
                return;
        }
    }
}
