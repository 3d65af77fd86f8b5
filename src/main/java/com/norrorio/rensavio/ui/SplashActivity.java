/*
 * Runs the launch screen. onCreate binds the layout by hand, starts the AppLovin SDK, requests
 * consent information and, when no "usertoken" is stored, either hands the cached device ID to a
 * lazily created handler or starts a lookup. init decides from the "first" preference whether to
 * show the start button and links or the progress bar. advanceProgress raises the bar in steps of
 * 10, each step posted on a shared Handler after a delay. At 100 it shows a cached ad or opens
 * MainActivity. The fields progress, adType and binding are shared by these methods, so binding
 * must be set in onCreate before init or advanceProgress run.
 */
package com.norrorio.rensavio.ui;

import app.ads.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;
import androidx.viewbinding.ViewBindings;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.lexing.dream.interpretation.R;
import com.library.ad.AdLibraryContext;
import com.library.ad.AdManager;
import com.library.ad.InfoConfigManager;
import com.norrorio.rensavio.AppGlobals;
import com.safedk.android.utils.Logger;

import startup.DeviceIdLookup;
import startup.StartupState;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.databinding.SplashBinding;
import app.rensavio.listeners.AdEventListener;
import app.rensavio.listeners.AdInitListener;
import app.rensavio.listeners.AppLovinInitListener;
import app.rensavio.listeners.ConsentInfoListener;
import app.rensavio.listeners.SplashHandler;
import app.rensavio.listeners.SplashHandlerProvider;
import app.rensavio.listeners.SplashLinkClickListener;
import app.rensavio.listeners.SplashProgressRunnable;
import app.rensavio.listeners.TokenCallback;

import logging.LogFactory;

/**
 * 启动页面
 */
public final class SplashActivity extends DreamBaseActivity {

    /**
     * Bar position in percent, starting at 0; each advanceProgress call adds 10, so the tenth call
     * reaches 100.
     */
    public int progress;

    /**
     * "2" when the "Openad" preference is "2", otherwise "1"; recomputed before each AdManager use
     * so it follows the stored preference.
     */
    public String adType = "1";
    /**
     * Assigned only in onCreate once every required child view is found; init and advanceProgress
     * dereference it.
     */
    public SplashBinding binding;

    public ConsentInformation consentInfo;
    /**
     * Built on the first getValue call, so the handler exists only if onCreate has a cached device
     * ID to send.
     */
    public final Lazy<Object> messageHandler = LazyKt.lazy(new SplashHandlerProvider(this, 0));

    /**
     * MobileAds starts only when Play services report SUCCESS. The native ad binders and
     * InfoConfigManager are set up every time.
     */
    public final void init() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            MobileAds.initialize(this, new AdInitListener());
        }

        AppGlobals.initNativeAdBinders();

        InfoConfigManager.getInstance().init();

        // An empty "first" value counts as a first launch: the start view and bottom links are
        // shown, and no ad is loaded and no progress runs.
        String first = (String) PrefsHelper.get("", "first");

        if (first.equals("")) {
            binding.progressSplash.setVisibility(View.GONE);
            binding.bottomLl.setVisibility(View.VISIBLE);
            binding.spalshStart.setVisibility(View.VISIBLE);
        } else {
            binding.progressSplash.setVisibility(View.VISIBLE);
            binding.bottomLl.setVisibility(View.GONE);
            binding.spalshStart.setVisibility(View.GONE);
            // Members, with IS_MEMBER defaulting to false, skip the ad preload but still run the
            // progress steps.
            Object getValue = PrefsHelper.get(Boolean.FALSE, "IS_MEMBER");
            boolean booleanValue = (Boolean) getValue;
            if (!booleanValue) {

                String openAd = (String) PrefsHelper.get("1", "Openad");
                if (openAd.equals("2")) {
                    adType = "2";
                } else {
                    adType = "1";
                }

                // A load starts only when nothing is cached for this type, so a repeat launch does
                // not start a second load.
                if (!AdManager.hasCache(adType)) {
                    new AdManager(adType).load();
                }
            }

            advanceProgress();

        }

        final int startAction = 2;
        // The start view uses action code 2, separate from the EULA (0) and privacy (1) links set
        // up in onCreate.
        binding.spalshStart.setOnClickListener(new SplashLinkClickListener(this, startAction));
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        SplashActivity.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
        // finish removes the splash screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity; the
     * delayed progress steps run there.
     */
    public final Handler handler = new Handler();

    /**
     * 等待 动画效果
     */
    public final void advanceProgress() {
        String openAd = (String) PrefsHelper.get("1", "Openad");
        if (openAd.equals("2")) {
            adType = "2";
        } else {
            adType = "1";
        }

        // Example: progress 90 becomes 100 here, which sends control to the final branch below
        // instead of posting another step.
        int newProgress = progress + 10;
        progress = newProgress;

        binding.progressSplash.setProgress(newProgress);

        Object getValue = PrefsHelper.get(Boolean.FALSE, "IS_MEMBER");
        boolean booleanValue = (Boolean) getValue;

        // Members wait a fixed 300 ms per step. The calls at 10 through 90 each post a step, so
        // nine waits (about 2.7 s) pass before MainActivity opens.
        if (booleanValue) {
            if (progress < 100) {
                this.handler.postDelayed(new SplashProgressRunnable(this, 0), 300L);
            } else {
                openMainActivity();
            }
        } else {
            // The cache is checked on every step, so an ad that arrives partway through shortens
            // the remaining waits from 1000 ms to 100 ms. With no ad at all, nine 1000 ms waits
            // pass before the end.
            int delay = AdManager.hasCache(adType) ? 100 : 1000;
            if (progress < 100) {
                this.handler.postDelayed(new SplashProgressRunnable(this, 1), delay);
            } else if (AdManager.hasCache(adType)) {

                // At 100 with a cached ad, a new AdManager shows it into a FrameLayout that is not
                // attached to the layout, and AdEventListener code 2 receives its events.
                String openAdType = (String) PrefsHelper.get("1", "Openad");
                if (openAdType.equals("2")) {
                    adType = "2";
                } else {
                    adType = "1";
                }

                AdManager adManager = new AdManager(adType);

                adManager.setAdEventListener(new AdEventListener(this, 2)).show(new FrameLayout(this));
            } else {
                // No ad is cached when the bar is full, so the app goes straight to the main
                // screen.
                openMainActivity();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // AndroidX requires installSplashScreen before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId always holds the ID being looked up and moves forward after each successful
        // find, so the exception below names the first view that is absent.
        int missingId = R.id.bottom_ll;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_ll);
        if (linearLayout != null) {
            missingId = R.id.chat_splash_eula;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.chat_splash_eula);
            if (textView != null) {
                missingId = R.id.chat_splash_privacy;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.chat_splash_privacy);
                if (textView2 != null) {
                    missingId = R.id.progress_splash;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_splash);
                    if (progressBar != null) {
                        missingId = R.id.spalsh_start;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.spalsh_start);
                        if (textView3 != null) {
                            missingId = R.id.spalsh_title1;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.spalsh_title1);
                            if (textView4 != null) {
                                missingId = R.id.splash_img_title;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.splash_img_title);
                                if (imageView != null) {

                                    // The inflated root is cast to RelativeLayout; the binding is
                                    // built only after all seven child views are found.
                                    binding = new SplashBinding((RelativeLayout) inflate, linearLayout, textView, textView2, progressBar, textView3, textView4, imageView);

                                    setContentView(binding.root);

                                    AdLibraryContext.initActivity(this);

                                    setupActivity(this);

                                    AppLovinSdkInitializationConfiguration.Builder builder = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this);
                                    // The "max" mediation provider is set on the builder before
                                    // build, so it is part of the configuration passed to
                                    // initialize.
                                    builder.setMediationProvider("max");
                                    AppLovinSdkInitializationConfiguration configuration = builder.build();

                                    AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);

                                    appLovinSdk.initialize(configuration, new AppLovinInitListener());

                                    // Marks the user as not under the age of consent for the
                                    // consent request.
                                    ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                                            .setTagForUnderAgeOfConsent(false)
                                            .build();

                                    ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);

                                    consentInfo = consentInformation;

                                    if (consentInformation != null) {
                                        // Two separate ConsentInfoListener instances serve as the
                                        // success and the failure callback. A null
                                        // ConsentInformation skips the request.
                                        consentInformation.requestConsentInfoUpdate(this, parameters, new ConsentInfoListener(this), new ConsentInfoListener(this));
                                    }

                                    Object token = PrefsHelper.get("", "usertoken");

                                    // A token is fetched only when no "usertoken" is stored. When
                                    // AppGlobals.deviceId is non-empty, its value is sent to
                                    // the handler instead of starting StartupState.
                                    if ("".equals(token)) {
                                        if (!TextUtils.isEmpty(AppGlobals.deviceId)) {
                                            LogFactory.tag("SplashActivity").log("取内存ID:1");
                                            Message message = new Message();
                                            // what = 1000 tags the message for the handler, and
                                            // obj carries the device ID string.
                                            message.what = 1000;
                                            message.obj = AppGlobals.deviceId;
                                            ((SplashHandler) messageHandler.getValue()).sendMessage(message);
                                        } else {
                                            LogFactory.tag("SplashActivity").log("重新获取:2");

                                            StartupState startupState = new StartupState(this, new TokenCallback(this));

                                            // The lookup, with code 21, runs through the
                                            // StartupState executor instead of inline, and the
                                            // result goes to TokenCallback.
                                            startupState.executor.execute(new DeviceIdLookup(startupState, 21));
                                        }
                                    }

                                    final int eulaAction = 0;
                                    binding.chatSplashEula.setOnClickListener(new SplashLinkClickListener(this, eulaAction));

                                    final int privacyAction = 1;
                                    binding.chatSplashPrivacy.setOnClickListener(new SplashLinkClickListener(this, privacyAction));

                                    // Returning here skips the throw, which is reached only when a
                                    // lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Logs a fixed line, then starts the activity. A null intent returns without starting
     * anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
