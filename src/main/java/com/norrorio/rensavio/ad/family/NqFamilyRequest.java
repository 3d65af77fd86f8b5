/*
 * Builds the house-ad request in two stages. The constructor prepares an ad result whose view
 * factory creates NqFamilyAdViewMainPage views carrying the referrer, and performLoad later picks
 * which package goes into it. The packages array is kept as given and read again on every load,
 * with isInstalled filtering it against the device. An empty array, or one whose apps are all
 * installed, makes every load fail.
 */
package com.norrorio.rensavio.ad.family;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.library.ad.AdLibraryContext;
import com.library.ad.core.AdViewShow;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The house ad: promotes one of the given apps that is not installed yet, with the referrer on its
 * store link. It needs no network, so as the default request it is served when the networks fail.
 */
public class NqFamilyRequest extends BaseAdRequest<String> {

    private final String[] packages;

    public NqFamilyRequest(@NonNull String referrer, String... packages) {
        super("NQ", "family");
        this.packages = packages;
        setAdType(AD_TYPE_NATIVE);
        BaseAdResult<String> result = new BaseAdResult<>();
        new AdViewShow<>(result, context -> {
            NqFamilyAdViewMainPage view = new NqFamilyAdViewMainPage(context);
            view.referrer = referrer;
            return view;
        });
        setAdResult(result);
    }

    @Override
    public boolean performLoad(int time) {
        Context context = AdLibraryContext.getInstance();
        List<String> candidates = new ArrayList<>();
        for (String packageName : packages) {
            // For packages {a, b, c} with b installed, candidates become {a, c}.
            if (!isInstalled(context, packageName)) {
                candidates.add(packageName);
            }
        }
        if (candidates.isEmpty()) {
            requestFailure("network_failure", "every promoted app is installed");
            return false;
        }
        // With two candidates, nextInt(2) returns 0 or 1, so each is equally likely.
        requestSuccess("network_success", createResource(candidates.get(new Random().nextInt(candidates.size()))));
        return true;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
