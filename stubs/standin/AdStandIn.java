// Shared by the ad network stand-ins in stubs/: the switch that makes loads fail, the main-thread
// delivery of SDK callbacks, and the plain placeholder an ad shows.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStandIn {
    /** While true, every load of every stand-in network fails with "no fill". Tests set it. */
    public static volatile boolean failLoads;

    private AdStandIn() {}

    /** SDK callbacks arrive later on the main thread, as the real SDKs deliver them. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The plain placeholder a loaded ad shows. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(224, 224, 224));
        view.setTextColor(Color.rgb(33, 33, 33));
        return view;
    }

    /** Covers the activity with a placeholder while a full-screen ad shows. */
    public static View cover(Activity activity, String label) {
        View view = placeholder(activity, label);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void uncover(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
