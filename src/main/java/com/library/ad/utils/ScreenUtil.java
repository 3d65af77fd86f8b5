/*
 * Reports the default display's width or height in density-independent units, using DisplayMetrics
 * obtained through the window service of AdLibraryContext's instance. Each method computes and
 * logs both dimensions and differs only in which one it returns.
 */
package com.library.ad.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.library.ad.AdLibraryContext;

public class ScreenUtil {

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AdLibraryContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        float density = outMetrics.density;

        Log.e("123", (int) (width / density) + "======" + (int) (height / density));
        // Pixels are divided by density and truncated, e.g. 1080 px at density 2.75 gives 392.7,
        // returned as 392.
        return (int) (width / density);
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AdLibraryContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        float density = outMetrics.density;

        Log.e("123", (int) (width / density) + "======" + (int) (height / density));
        // Same conversion on the height, e.g. 2400 px at density 2.75 gives 872.7, returned as
        // 872.
        return (int) (height / density);
    }
}
