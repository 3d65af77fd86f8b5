/*
 * Routes clicks on the VIP screen. Action 0 closes it, and actions 1 to 3 start a purchase for a
 * one-year, three-month or one-month period, given as ISO-8601 duration codes. Any other action
 * counts clicks toward a debug-only membership grant.
 */
package app.rensavio.listeners;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.Toast;

import com.norrorio.rensavio.ui.DreamVipActivity;

import app.ads.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class VipClickListener implements View.OnClickListener {
    public final int action;
    public final DreamVipActivity activity;
    public VipClickListener(DreamVipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DreamVipActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.purchase("P1Y");
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.purchase("P3M");
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.purchase("P1M");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The count lives on the activity, so it carries over between clicks.
                activity.debugClickCount++;
                // On the second click the count resets to 0 whatever the build; only a debuggable
                // app also gets IS_MEMBER set to true and a short toast. Example: clicks 1 and 2
                // trigger it, and click 3 starts over at 1.
                if (2 == activity.debugClickCount) {
                    if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        PrefsHelper.put(Boolean.TRUE, "IS_MEMBER");
                        Toast.makeText(activity, "debug模式下已获得vip", Toast.LENGTH_SHORT).show();
                    }
                    activity.debugClickCount = 0;
                    return;
                }
                return;
            }
        }
    }
}
