/*
 * Dispatches clicks on the user info screen by action code. The codes close the screen, open a
 * UserInfoChangeDialog in mode "1" or "2", or log out. Any other code opens either a mode "3"
 * change dialog or a delete confirmation, depending on the stored userty value. The mode "1" and
 * "2" dialogs are stored in activity.dialog and wired to a ChangeInfoCallback before being shown.
 */
package app.rensavio.listeners;

import android.view.View;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.ui.DreamUserInfoActivity;

import app.ads.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DealDialog;
import app.ui.UserInfoChangeDialog;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int action;
    public final DreamUserInfoActivity activity;
    public UserInfoClickListener(DreamUserInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DreamUserInfoActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserInfoChangeDialog userInfoChangeDialog = new UserInfoChangeDialog(activity, "1");
                // Kept on the activity so the open dialog stays reachable after this method
                // returns.
                activity.dialog = userInfoChangeDialog;
                // Mode "1" pairs with ChangeInfoCallback code 1; actions 1 and 2 behave
                // identically.
                userInfoChangeDialog.listener = new ChangeInfoCallback(activity, 1);
                userInfoChangeDialog.show();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserInfoChangeDialog userInfoChangeDialog = new UserInfoChangeDialog(activity, "1");
                activity.dialog = userInfoChangeDialog;
                userInfoChangeDialog.listener = new ChangeInfoCallback(activity, 1);
                userInfoChangeDialog.show();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserInfoChangeDialog userInfoChangeDialog = new UserInfoChangeDialog(activity, "2");
                activity.dialog = userInfoChangeDialog;
                // Mode "2" pairs with callback code 0; actions 3 and 4 behave identically.
                userInfoChangeDialog.listener = new ChangeInfoCallback(activity, 0);
                userInfoChangeDialog.show();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserInfoChangeDialog userInfoChangeDialog = new UserInfoChangeDialog(activity, "2");
                activity.dialog = userInfoChangeDialog;
                userInfoChangeDialog.listener = new ChangeInfoCallback(activity, 0);
                userInfoChangeDialog.show();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Logging out blanks the stored token and nickname rather than removing the keys.
                PrefsHelper.put("", "usertoken");
                PrefsHelper.put("", "nickname");
                // The global flag is set before finish, so it is already in place when this screen
                // closes.
                AppGlobals.accountChanged = true;
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer defaultUserType = 0;
                // When AppGlobals.networkAvailable is false, only the internet_no message is shown
                // and no user type is read.
                if (!AppGlobals.networkAvailable) {
                    new DealDialog(activity, activity.getString(R.string.internet_no)).show();
                    return;
                }
                // Read with 0 as default; the Number cast throws ClassCastException if a
                // non-numeric value was stored.
                Object userType = PrefsHelper.get(defaultUserType, "userty");
                // Values 1 and 2 lead to the delete confirmation; anything else, null included,
                // opens the mode "3" dialog. Example: userty 2 makes the first test true and the
                // second false, so the whole condition is false and deletion is offered; userty 0
                // makes both tests true.
                if ((userType == null || 1 != ((Number) userType).intValue()) && ((userType = PrefsHelper.get(defaultUserType, "userty")) == null || 2 != ((Number) userType).intValue())) {
                    UserInfoChangeDialog userInfoChangeDialog = new UserInfoChangeDialog(activity, "3");
                    // Unlike the mode "1" and "2" change dialogs, this one is not stored in
                    // activity.dialog.
                    userInfoChangeDialog.listener = new androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher(10, activity, userInfoChangeDialog);
                    userInfoChangeDialog.show();
                    return;
                }
                String string = activity.getString(R.string.delete_content2);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                DealDialog dealDialog = new DealDialog(activity, string);
                // The confirm listener receives the activity and this dialog together with
                // dispatcher code 9.
                dealDialog.confirmListener = new androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher(9, activity, dealDialog);
                dealDialog.show();
                return;
            }
        }
    }
}
