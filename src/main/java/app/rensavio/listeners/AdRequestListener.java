/*
 * Reacts to the outcome of a rewarded-ad request made from either of two result screens, with
 * action choosing which activity class the shared activity field is cast to. onStart clears the
 * activity's rewardEarned flag, which RewardAdListener later sets and reads, so a reward from an
 * earlier ad cannot carry over into a new request. onSuccess and onFailure both close the loading
 * dialog if it is open, and only onFailure also shows a toast.
 */
package app.rensavio.listeners;

import android.widget.Toast;

import app.ui.LoadingShareDialog;
import com.lexing.dream.interpretation.R;
import com.library.ad.core.AdInfo;
import com.library.ad.core.OnRequestListener;
import com.norrorio.rensavio.ui.DreamBaseActivity;
import com.norrorio.rensavio.ui.DreamDecodeResultActivity;
import com.norrorio.rensavio.ui.DreamResultActivity;

public final class AdRequestListener implements OnRequestListener {
    // 0: activity is a DreamDecodeResultActivity, other: a DreamResultActivity
    public final int action;
    /**
     * Must be a DreamDecodeResultActivity when action is 0 and a DreamResultActivity otherwise, or
     * every callback throws ClassCastException at its cast.
     */
    public final DreamBaseActivity activity;
    /**
     * May be null, so each use checks for null and whether the dialog is still showing before
     * dismissing it.
     */
    public final LoadingShareDialog dialog;

    public AdRequestListener(DreamBaseActivity dreamBaseActivity, LoadingShareDialog loadingShareDialog, int action) {
        this.action = action;
        this.activity = dreamBaseActivity;
        this.dialog = loadingShareDialog;
    }

    /**
     * The dialog is dismissed first, whether or not the activity is alive. The
     * dialog_reward_failed2 toast is skipped when the activity is destroyed or finishing, because
     * the request can fail after the screen has closed.
     */
    @Override
    public final void onFailure(AdInfo adInfo) {
        switch (this.action) {
            case 0:
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog != null && loadingShareDialog.isShowing()) {
                    loadingShareDialog.dismiss();
                }
                DreamDecodeResultActivity dreamDecodeResultActivity = (DreamDecodeResultActivity) this.activity;
                if (!dreamDecodeResultActivity.isDestroyed() && !dreamDecodeResultActivity.isFinishing()) {
                    Toast.makeText(dreamDecodeResultActivity, R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(dreamResultActivity, R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    /**
     * Runs when a request begins and resets rewardEarned to false, so RewardAdListener.onClose
     * grants only a reward reported after this point.
     */
    @Override
    public final void onStart() {
        switch (this.action) {
            case 0:
                ((DreamDecodeResultActivity) this.activity).rewardEarned = false;
                return;
            default:
                ((DreamResultActivity) this.activity).rewardEarned = false;
                return;
        }
    }

    @Override
    public final void onSuccess(AdInfo adInfo) {
        switch (this.action) {
            case 0:
                LoadingShareDialog loadingShareDialog = this.dialog;
                if (loadingShareDialog == null || !loadingShareDialog.isShowing()) {
                    return;
                }
                loadingShareDialog.dismiss();
                return;
            default:
                LoadingShareDialog loadingShareDialog2 = this.dialog;
                if (loadingShareDialog2 == null || !loadingShareDialog2.isShowing()) {
                    return;
                }
                loadingShareDialog2.dismiss();
                return;
        }
    }
}
