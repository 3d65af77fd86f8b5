/*
 * Tracks the request side of a rewarded ad for the history screen. onStart clears the fragment's
 * resultPending flag, so a reward from an earlier ad cannot open a result. onSuccess dismisses the
 * waiting dialog once the ad has loaded. onFailure dismisses it and shows a load-failed toast. For
 * any action value, all switch branches of each method do the same work.
 */
package app.dream.history;

import android.widget.Toast;

import com.lexing.dream.interpretation.R;
import com.library.ad.core.AdInfo;
import com.library.ad.core.OnRequestListener;
import app.ui.LoadingShareDialog;

/** Rewarded ad request: resets the reward flag and closes the waiting dialog. */
public final class RewardRequestListener implements OnRequestListener{
    public final int action;
    public final HistoryFragment owner;
    /**
     * The same LoadingShareDialog instance that RewardAdEventListener holds; either listener may
     * dismiss it, and the isShowing check stops a second dismiss.
     */
    public final LoadingShareDialog dialog;

    public RewardRequestListener(HistoryFragment owner,LoadingShareDialog dialog,int action){
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(AdInfo adInfo) {
        switch(action){
            case 0:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // Uses dialog_reward_failed2, a different message from the dialog_reward_failed
                // toast shown by the ad event listener.
                Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                break;

            case 1:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                break;

            default:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(owner.getActivity(), R.string.dialog_reward_failed2, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onStart() {
        switch(action){
            case 0:
                // Must run before onUserEarnedReward sets the flag; if it ran later, the earned
                // reward would be wiped and onClose would show the failure toast.
                owner.resultPending = false;
                break;

            case 1:
                owner.resultPending = false;
                break;

            default:
                owner.resultPending = false;
                break;
        }
    }

    @Override
    public final void onSuccess(AdInfo adInfo) {
        switch(action){
            case 0:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;

            case 1:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;

            default:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
        }
    }
}
