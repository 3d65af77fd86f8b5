package com.norrorio.rensavio.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.PrefsHelper;

/**
 * Base of the app's screens that show ads: applies the theme chosen on the More screen.
 */
public abstract class DreamBaseActivity extends AppCompatActivity {

    /**
     * Applies the theme stored by DreamMoreActivity.applyTheme (1 follow the system, 2 light, 3 dark,
     * 4 battery saver) to the app's screens; none stored leaves the default.
     */
    public static void setupActivity(Activity activity) {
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
            default:
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
        }
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
