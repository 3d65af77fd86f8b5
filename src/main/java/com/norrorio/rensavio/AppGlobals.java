/*
 * Process-wide state and helpers for the app's screens. init reads connectivity once and then
 * keeps networkAvailable current through a network callback. showRewardedAd runs the rewarded ad
 * place through AdManager, and checkErrorCode turns server error codes into toasts.
 * initNativeAdBinders must run before AppLovin native requests, which fail without a binder. The
 * remaining methods are small conversions and store access.
 */
package com.norrorio.rensavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.lexing.dream.interpretation.R;
import com.library.ad.AdLibraryContext;
import com.library.ad.AdManager;
import com.library.ad.core.OnAdEventListener;
import com.library.ad.core.OnRequestListener;

/**
 * The app's globals.
 */
public final class AppGlobals {

    /** Whether the device has a network; kept current once init has run. */
    public static boolean networkAvailable = true;

    /** The account changed (login, sign-up, logout, delete): the History tab reloads. */
    public static boolean accountChanged;

    /** The id of the dream created last. */
    public static int lastDreamId;

    /** The dream text submitted last. */
    public static String lastDreamText;

    /** The device id (advertising id, Firebase installation id or a random UUID). */
    public static String deviceId = "";

    /** The rewarded ad's place (AdPlaceConfig kind 2). */
    private static final String REWARD_PLACE = "3";

    /** The connectivity service whose network callback keeps networkAvailable current. */
    private static ConnectivityManager followed;

    private AppGlobals() {
    }

    /**
     * Reads the network state and from then on follows it. Safe to call again.
     */
    public static synchronized void init(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, the flag keeps its previous value.
        if (manager == null) {
            return;
        }
        // The current state is read on every call, even when a callback is already registered.
        networkAvailable = isConnected(manager);
        // At most one callback is registered per manager object, so repeated init calls do not
        // stack callbacks.
        if (followed == manager) {
            return;
        }
        followed = manager;
        // A request with no added conditions matches every network.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                networkAvailable = true;
            }

            @Override
            public void onLost(Network network) {
                // another network may still be up
                networkAvailable = isConnected(manager);
            }
        });
    }

    private static boolean isConnected(ConnectivityManager manager) {
        // An active network that reports itself connected counts as online; no active network
        // counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads and shows the rewarded ad, or shows it at once when one is cached.
     */
    public static void showRewardedAd(Activity activity, OnAdEventListener adEventListener, OnRequestListener requestListener) {
        // Without an activity, nothing is loaded and no listener is told.
        if (activity == null) {
            return;
        }
        // The ad library needs the current activity to load and show ads.
        AdLibraryContext.initActivity(activity);
        AdManager adManager = new AdManager(REWARD_PLACE)
                .setAdEventListener(adEventListener)
                .setRequestListener(requestListener);
        // A cached ad shows at once; otherwise a load runs and the ad is shown when it arrives.
        // The FrameLayout is only a holder, because full-screen shows in RewardBaseShow take no
        // container.
        if (AdManager.hasCache(REWARD_PLACE)) {
            adManager.show(new FrameLayout(activity));
        } else {
            adManager.loadAndShow(new FrameLayout(activity));
        }
    }

    /**
     * Checks a server reply's error code: 0 is success; otherwise the user is told why and the
     * result is 1.
     */
    public static int checkErrorCode(int errorCode, Activity activity) {
        // Example: 2002 shows error_wrong_login, and an unlisted code such as 500 shows
        // error_request_failed formatted with 500. Either way the toast is long and the result is
        // 1.
        if (errorCode == 0) {
            return 0;
        }
        String message;
        switch (errorCode) {
            case 1003:
                message = activity.getString(R.string.error_sign_in_again);
                break;
            case 2001:
                message = activity.getString(R.string.error_email_taken);
                break;
            case 2002:
                message = activity.getString(R.string.error_wrong_login);
                break;
            case 2003:
                message = activity.getString(R.string.error_wrong_password);
                break;
            case 3001:
                message = activity.getString(R.string.error_no_such_dream);
                break;
            default:
                message = activity.getString(R.string.error_request_failed, errorCode);
                break;
        }
        showToast(activity, 1, message);
        return 1;
    }

    /**
     * A toast; duration 0 short, 1 long.
     */
    public static void showToast(Context context, int duration, String text) {
        if (context == null) {
            return;
        }
        // The application context keeps the toast from holding the calling activity.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static String getVersionName(Context context) {
        // A null context or an unknown package gives an empty string.
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            return "";
        }
    }

    public static int dpToPx(int dp, Context context) {
        // Without a context, the dp value is returned unchanged.
        if (context == null) {
            return dp;
        }
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5, which becomes
        // 15; 3 dp gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The AppLovin native ad binders: medium (type 1) and small (type 2).
     */
    public static void initNativeAdBinders() {
        // The medium binder fills a media view group; the small one has no media view, only title,
        // body, icon and button.
        AdLibraryContext.setmMaxNativeAdViewBinder(new MaxNativeAdViewBinder.Builder(R.layout.ad_native_medium)
                .setTitleTextViewId(R.id.ad_title)
                .setBodyTextViewId(R.id.ad_body)
                .setIconImageViewId(R.id.ad_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build());
        AdLibraryContext.setmMaxNativeAdViewBinder2(new MaxNativeAdViewBinder.Builder(R.layout.ad_native_main_banner)
                .setTitleTextViewId(R.id.ad_title)
                .setBodyTextViewId(R.id.ad_body)
                .setIconImageViewId(R.id.ad_icon)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build());
    }

    /**
     * Opens the app's page in the store app; throws when there is none, and the caller falls back.
     */
    public static void openStorePage(Activity activity) {
        // The market scheme lets the store app open the page by package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
