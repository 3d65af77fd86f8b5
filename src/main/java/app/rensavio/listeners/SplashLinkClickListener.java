/*
 * Handles three kinds of splash-screen click. Action 0 opens the EULA page and action 1 the
 * privacy page in DreamWebActivity, each titled with the text of its link view. Any other action
 * calls openMainActivity. The web pages are started through safedkStartActivity, which logs the
 * call before starting the activity.
 */
package app.rensavio.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.SplashBinding;

import com.norrorio.rensavio.ui.DreamWebActivity;
import com.norrorio.rensavio.ui.SplashActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class SplashLinkClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;
    public SplashLinkClickListener(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intent intent = new Intent(splashActivity, DreamWebActivity.class);
                SplashBinding binding = splashActivity.binding;
                if (binding != null) {
                    // The title extra copies the link's visible label, so the web page header
                    // matches the text tapped; the URL is fixed.
                    safedkStartActivity(splashActivity, intent.putExtra("webtitle", binding.chatSplashEula.getText().toString()).putExtra("weburl", "https://app-docs.example/eula.html"));
                    return;
                } else {
                    // The activity must set its binding before a link can be clicked; otherwise
                    // this Kotlin exception ends the click.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intent intent = new Intent(splashActivity, DreamWebActivity.class);
                SplashBinding binding = splashActivity.binding;
                if (binding != null) {
                    safedkStartActivity(splashActivity, intent.putExtra("webtitle", binding.chatSplashPrivacy.getText().toString()).putExtra("weburl", "https://app-docs.example/privacy.html"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // No binding is needed on this path.
                splashActivity.openMainActivity();
                return;
            }
        }
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is silently ignored after the log line has been written.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
