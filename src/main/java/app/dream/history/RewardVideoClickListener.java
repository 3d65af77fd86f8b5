/*
 * Handles a tap that opens a dream interpretation in one of three modes, picked by action. Without
 * network it only shows the internet_no dialog. Otherwise it checks two flags: one stored under
 * cachedreamvideo plus the item id, and IS_MEMBER. If both are false, it shows a waiting dialog
 * and starts a rewarded ad through AppGlobals.showRewardedAd, passing a RewardAdEventListener and
 * a RewardRequestListener that share the dialog and the action, so decoding waits for the ad to
 * close. If either flag is true, it calls requestDecodeDream at once.
 */
package app.dream.history;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ContentResource;
import app.ui.DealDialog;
import app.ui.LoadingShareDialog;
import app.ads.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

/** Opens a dream result; without a cached result or membership a rewarded ad is shown first. */
public final class RewardVideoClickListener implements View.OnClickListener {
    /**
     * Maps to the decode mode: 0 uses 1, 1 uses 2, and any other value uses 3. The same action is
     * forwarded to both ad listeners, which map it the same way.
     */
    public final int action;
    public final HistoryFragment owner;
    /**
     * Cast to ContentResource on the online path; a different type throws ClassCastException.
     */
    public final Object data;
    /**
     * Not read here except to forward it to requestDecodeDream or to the ad listeners.
     */
    public final int requestCode;

    public RewardVideoClickListener(HistoryFragment owner, Object data, int requestCode, int action){
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View it) {
        // Kept in its own LoadingShareDialog variable because the ad listeners need that type,
        // while dialog holds either it or a DealDialog just to call show. It stays null when the
        // fragment has no activity, and the listeners then receive null.
        LoadingShareDialog rewardDialog = null;
        Dialog dialog = null;
        switch(action){
            case 0: {
                Object data = this.data;
                HistoryFragment owner = this.owner;
                int requestCode = this.requestCode;

                // Throws NullPointerException for a null owner before any other work.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When AppGlobals.networkAvailable is false, only the internet_no dialog is shown,
                // and neither an ad nor a decode is started.
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        dialog = new DealDialog(activity, owner.getString(R.string.internet_no));
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    break;
                }
                ContentResource contentResource = (ContentResource) data;
                // For a resource whose id is 42 this becomes "cachedreamvideo42", so each item has
                // its own flag.
                String cacheKey = "cachedreamvideo" + contentResource.getId();
                Boolean bool = Boolean.FALSE;
                // PrefsHelper.get receives FALSE as its first argument and the key as its second,
                // and the result is cast to Boolean; checkNotNull below throws if either read
                // comes back null.
                Boolean cached = (Boolean) PrefsHelper.get(bool, cacheKey);
                Boolean member = (Boolean) PrefsHelper.get(bool, "IS_MEMBER");
                Intrinsics.checkNotNull(cached);
                // If either flag is true the ad is skipped. For example, with cached false and
                // member true, control falls through to requestDecodeDream below.
                if (!cached) {
                    Intrinsics.checkNotNull(member);
                    if (!member) {
                        FragmentActivity activity2 = owner.getActivity();
                        if (activity2 != null) {
                            rewardDialog = new LoadingShareDialog(activity2, owner.getString(R.string.dialog_reward_tip));
                            dialog = rewardDialog;
                        }
                        if (dialog != null) {
                            // Shown before the ad is requested, and later dismissed by whichever
                            // listener callback reaches it first.
                            dialog.show();
                        }

                        // getActivity is passed even if it is null at this point; the break below
                        // keeps the direct decode from also running.
                        AppGlobals.showRewardedAd(owner.getActivity(),
                                new RewardAdEventListener(rewardDialog,owner,data,requestCode,0),
                                new RewardRequestListener(owner,rewardDialog,0));
                        break;
                    }
                }
                // Mode 1 here matches the mode that RewardAdEventListener uses for action 0 after
                // a reward.
                HistoryFragment.requestDecodeDream(owner, contentResource.getId(), 1, requestCode);
                break;
            }

            case 1: {
                Object data = this.data;
                HistoryFragment owner = this.owner;
                int requestCode = this.requestCode;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity3 = owner.getActivity();
                    if (activity3 != null) {
                        dialog = new DealDialog(activity3, owner.getString(R.string.internet_no));
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    break;
                }
                ContentResource contentResource = (ContentResource) data;
                String cacheKey = "cachedreamvideo" + contentResource.getId();
                Boolean bool = Boolean.FALSE;
                Boolean cached = (Boolean) PrefsHelper.get(bool, cacheKey);
                Boolean member = (Boolean) PrefsHelper.get(bool, "IS_MEMBER");
                Intrinsics.checkNotNull(cached);
                if (!cached) {
                    Intrinsics.checkNotNull(member);
                    if (!member) {
                        FragmentActivity activity4 = owner.getActivity();
                        if (activity4 != null) {
                            rewardDialog = new LoadingShareDialog(activity4, owner.getString(R.string.dialog_reward_tip));
                            dialog = rewardDialog;
                        }
                        if (dialog != null) {
                            dialog.show();
                        }

                        AppGlobals.showRewardedAd(owner.getActivity(),
                                new RewardAdEventListener(rewardDialog,owner,data,requestCode,1),
                                new RewardRequestListener(owner,rewardDialog,1));
                        break;
                    }
                }
                // Same flow as action 0, but with mode 2.
                HistoryFragment.requestDecodeDream(owner, contentResource.getId(), 2, requestCode);
                break;
            }

            default: {
                Object data = this.data;
                HistoryFragment owner = this.owner;
                int requestCode = this.requestCode;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity5 = owner.getActivity();
                    if (activity5 != null) {
                        dialog = new DealDialog(activity5, owner.getString(R.string.internet_no));
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    break;
                }
                ContentResource contentResource = (ContentResource) data;
                String cacheKey = "cachedreamvideo" + contentResource.getId();
                Boolean bool = Boolean.FALSE;
                Boolean cached = (Boolean) PrefsHelper.get(bool, cacheKey);
                Boolean member = (Boolean) PrefsHelper.get(bool, "IS_MEMBER");
                Intrinsics.checkNotNull(cached);
                if (!cached) {
                    Intrinsics.checkNotNull(member);
                    if (!member) {
                        FragmentActivity activity6 = owner.getActivity();
                        if (activity6 != null) {
                            rewardDialog = new LoadingShareDialog(activity6, owner.getString(R.string.dialog_reward_tip));
                            dialog = rewardDialog;
                        }
                        if (dialog != null) {
                            dialog.show();
                        }

                        AppGlobals.showRewardedAd(owner.getActivity(),
                                new RewardAdEventListener(rewardDialog,owner,data,requestCode,2),
                                new RewardRequestListener(owner,rewardDialog,2));
                        break;
                    }
                }
                // Default branch with mode 3; every action other than 0 or 1 ends here.
                HistoryFragment.requestDecodeDream(owner, contentResource.getId(), 3, requestCode);
                break;
            }
        }
    }
}
