/*
 * Reads this app's install time, last update time and version code from the package manager on
 * each call. Each of them is 0 when the package info cannot be found.
 */
package com.library.ad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.library.ad.AdLibraryContext;

/**
 * 应用安装信息
 */
public class PhoneUtil {

    private static PackageInfo packageInfo() {
        // Needs AdLibraryContext to already hold a context.
        Context context = AdLibraryContext.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getInstallTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.firstInstallTime;
    }

    public static long getLastUpdateTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.lastUpdateTime;
    }

    public static int getAppVerCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }
}
