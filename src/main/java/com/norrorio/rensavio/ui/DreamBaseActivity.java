/*
 * Gives ad-showing screens shared helpers. setupActivity maps the stored theme number to an
 * AppCompat night mode, and readingsUnlocked checks the member flag and the per-dream unlock flag.
 * requestReading posts a decodeDream request, and watchRewardedAd shows a busy dialog and starts
 * the rewarded ad. The flags read here are written elsewhere; the per-dream flag is written by
 * DreamResultActivity and DreamHistoryActivity.
 */
package com.norrorio.rensavio.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ApplicationInfo;
import com.norrorio.rensavio.model.DecodeDreamRecord;
import com.norrorio.rensavio.model.DecodeDreamRecordBody;
import com.norrorio.rensavio.model.UserInfo;
import com.norrorio.rensavio.network.MRequest;
import com.norrorio.rensavio.network.ResponseHandler;

import app.ads.PrefsHelper;
import app.rensavio.listeners.AdRequestListener;
import app.rensavio.listeners.RewardAdListener;
import app.ui.LoadingShareDialog;

/**
 * Base of the app's screens that show ads: applies the theme chosen on the More screen.
 */
public abstract class DreamBaseActivity extends AppCompatActivity {

    /**
     * Applies the theme stored by DreamMoreActivity.applyTheme (1 follow the system, 2 light, 3 dark,
     * 4 battery saver) to the app's screens; none stored leaves the default.
     */
    public static void setupActivity(Activity activity) {
        // With no stored value, the default 0 comes back, which the switch treats as nothing
        // chosen.
        int theme = (Integer) PrefsHelper.get(0, "theme");
        int mode;
        switch (theme) {
            case 0:
                return;
            case 2:
                mode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case 3:
                mode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            case 4:
                mode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
                break;
            // Theme 1 and any unknown number land here, so for example both 1 and 7 follow the
            // system.
            default:
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
        }
        // Setting the default night mode makes AppCompat reapply it to running activities, so an
        // unchanged mode is left alone.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    /** A dream's grandmaster readings are open to members, and to anyone once an ad unlocked them. */
    public static boolean readingsUnlocked(int dreamId) {
        // For dream 42 the key is "cachedreamvideo42"; either flag alone unlocks the readings.
        return (Boolean) PrefsHelper.get(false, "IS_MEMBER") || (Boolean) PrefsHelper.get(false, "cachedreamvideo" + dreamId);
    }

    /** Asks the server (decodeDream) for the reading of one decode type (0 general, 1..3 grandmasters). */
    public void requestReading(int dreamId, int type, ResponseHandler handler) {
        // The token defaults to an empty string when none is stored, so a signed-out user still
        // sends a request.
        UserInfo userInfo = new UserInfo(AppGlobals.deviceId, 0, (String) PrefsHelper.get("", "usertoken"));
        DecodeDreamRecord record = new DecodeDreamRecord(new DecodeDreamRecordBody("decodeDream", "1.0", dreamId, type, false,
                new ApplicationInfo(AppGlobals.getVersionName(this)), userInfo));
        new MRequest("https://www.service.example/openai-api/app", new Gson().toJson(record), handler).execute();
    }

    /**
     * Shows the rewarded ad that unlocks grandmaster reading {@code type}; the listeners' action
     * picks the screen (0 DreamDecodeResultActivity, other DreamResultActivity), whose
     * onRewardGranted follows the close once the reward is earned.
     */
    public void watchRewardedAd(int type, int action) {
        LoadingShareDialog dialog = new LoadingShareDialog(this, getString(R.string.dialog_reward_tip));
        dialog.show();
        // The dialog is shown before the ad is requested, and it is handed to both listeners along
        // with action.
        AppGlobals.showRewardedAd(this, new RewardAdListener(dialog, this, type, action), new AdRequestListener(this, dialog, action));
    }
}
