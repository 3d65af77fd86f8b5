/*
 * Handles clicks on a dream history item. Actions 0, 1 and 2 open the item's content with types 1,
 * 2 and 3. Before that, a user whose item is not cached and who is not a member sees a reward-tip
 * loading dialog and a rewarded ad, and the ad listeners take over from there. Any other action
 * asks for confirmation and hands deletion to DeleteItemListener. Every action first requires
 * AppGlobals.networkAvailable.
 */
package app.rensavio.listeners;

import android.view.View;

import callbacks.DeleteItemListener;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ContentResource;
import com.norrorio.rensavio.ui.DreamHistoryActivity;

import app.ads.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DealDialog;
import app.ui.LoadingShareDialog;

public final class HistoryItemClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick the content type to open; every other value means delete.
     */
    public final int action;
    public final DreamHistoryActivity activity;
    /**
     * Cast to ContentResource in the open branches, so it must be one there; the delete branch
     * passes it on uncast.
     */
    public final Object data;
    /**
     * Item position in the history list, handed on to openContent, the reward listener or
     * DeleteItemListener.
     */
    public final int position;
    public HistoryItemClickListener(DreamHistoryActivity activity, Object data, int position, int action) {
        this.action = action;
        this.activity = activity;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DreamHistoryActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                Object data = this.data;
                int position = this.position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every branch, delete included, stops here with the internet_no message when
                // AppGlobals.networkAvailable is false.
                if (!AppGlobals.networkAvailable) {
                    // This DealDialog only shows the message; no confirm listener is set on it.
                    new DealDialog(activity, activity.getString(R.string.internet_no)).show();
                    return;
                }
                ContentResource contentResource = (ContentResource) data;
                // Per-item cache flag key, e.g. id 42 gives "cachedreamvideo42".
                String cacheKey = "cachedreamvideo" + contentResource.getId();
                Boolean defaultValue = Boolean.FALSE;
                Object cached = PrefsHelper.get(defaultValue, cacheKey);
                // Both flags are read with FALSE as the default passed to PrefsHelper.get; the
                // member flag is only consulted when the item is not cached.
                Object member = PrefsHelper.get(defaultValue, "IS_MEMBER");
                // checkNotNull throws NullPointerException on a null result, and the Boolean casts
                // below throw ClassCastException if another type was stored under these keys.
                Intrinsics.checkNotNull(cached);
                // Neither cached nor a member: a rewarded ad must be watched first
                if (!((Boolean) cached).booleanValue()) {
                    Intrinsics.checkNotNull(member);
                    if (!((Boolean) member).booleanValue()) {
                        // The dialog is shown before the ad request starts and is handed to both
                        // ad listeners; this method keeps no reference to it.
                        LoadingShareDialog loadingShareDialog = new LoadingShareDialog(activity, activity.getString(R.string.dialog_reward_tip));
                        loadingShareDialog.show();
                        // The same action code goes to both listeners. After the reward,
                        // HistoryRewardAdListener then opens the type this branch would have
                        // opened.
                        AppGlobals.showRewardedAd(activity, new HistoryRewardAdListener(loadingShareDialog, activity, data, position, 0), new HistoryAdRequestListener(activity, loadingShareDialog, 0));
                        return;
                    }
                }
                // Cached items and members skip the ad; action 0 opens content type 1 for this id
                // and position.
                DreamHistoryActivity.openContent(activity, contentResource.getId(), 1, position);
                return;
            }
            case 1: {
                Object data = this.data;
                int position = this.position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!AppGlobals.networkAvailable) {
                    new DealDialog(activity, activity.getString(R.string.internet_no)).show();
                    return;
                }
                ContentResource contentResource = (ContentResource) data;
                String cacheKey = "cachedreamvideo" + contentResource.getId();
                Boolean defaultValue = Boolean.FALSE;
                Object cached = PrefsHelper.get(defaultValue, cacheKey);
                Object member = PrefsHelper.get(defaultValue, "IS_MEMBER");
                Intrinsics.checkNotNull(cached);
                // Same gate as action 0, with action code 1 passed to both ad listeners.
                if (!((Boolean) cached).booleanValue()) {
                    Intrinsics.checkNotNull(member);
                    if (!((Boolean) member).booleanValue()) {
                        LoadingShareDialog loadingShareDialog = new LoadingShareDialog(activity, activity.getString(R.string.dialog_reward_tip));
                        loadingShareDialog.show();
                        AppGlobals.showRewardedAd(activity, new HistoryRewardAdListener(loadingShareDialog, activity, data, position, 1), new HistoryAdRequestListener(activity, loadingShareDialog, 1));
                        return;
                    }
                }
                // Action 1 maps to content type 2, one more than the action code.
                DreamHistoryActivity.openContent(activity, contentResource.getId(), 2, position);
                return;
            }
            case 2: {
                Object data = this.data;
                int position = this.position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!AppGlobals.networkAvailable) {
                    new DealDialog(activity, activity.getString(R.string.internet_no)).show();
                    return;
                }
                ContentResource contentResource = (ContentResource) data;
                String cacheKey = "cachedreamvideo" + contentResource.getId();
                Boolean defaultValue = Boolean.FALSE;
                Object cached = PrefsHelper.get(defaultValue, cacheKey);
                Object member = PrefsHelper.get(defaultValue, "IS_MEMBER");
                Intrinsics.checkNotNull(cached);
                // Same gate again, with action code 2 for the ad listeners.
                if (!((Boolean) cached).booleanValue()) {
                    Intrinsics.checkNotNull(member);
                    if (!((Boolean) member).booleanValue()) {
                        LoadingShareDialog loadingShareDialog = new LoadingShareDialog(activity, activity.getString(R.string.dialog_reward_tip));
                        loadingShareDialog.show();
                        AppGlobals.showRewardedAd(activity, new HistoryRewardAdListener(loadingShareDialog, activity, data, position, 2), new HistoryAdRequestListener(activity, loadingShareDialog, 2));
                        return;
                    }
                }
                // Action 2 maps to type 3, keeping the rule type = action + 1.
                DreamHistoryActivity.openContent(activity, contentResource.getId(), 3, position);
                return;
            }
            // Any action above 2, or a negative one, falls here and starts the delete flow.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!AppGlobals.networkAvailable) {
                    new DealDialog(activity, activity.getString(R.string.internet_no)).show();
                    return;
                }
                // Deletion is left to DeleteItemListener, set as the dialog's confirmListener,
                // which receives the position, activity and raw data.
                String string = activity.getString(R.string.dialog_delete_dream_text);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                DealDialog dealDialog = new DealDialog(activity, string);
                dealDialog.confirmListener = new DeleteItemListener(this.position, activity, this.data);
                dealDialog.show();
                return;
        }
    }
}
