/*
 * On each ad view bind, stores the shown family ad's package name under prefKey when that package
 * is one of the given ones.
 */
package app.ad;

import android.view.View;

import com.library.ad.core.AdInfo;
import com.library.ad.core.OnViewBindListener;
import com.norrorio.rensavio.ad.family.BaseNqFamilyAdView;

import app.ads.PrefsHelper;

/**
 * Records which of the promoted apps a house ad showed, under the given preference key.
 */
public final class AdViewBindListener implements OnViewBindListener {
    public final String prefKey;
    public final String[] packages;

    public AdViewBindListener(String prefKey, String[] packages) {
        this.prefKey = prefKey;
        this.packages = packages;
    }

    @Override
    public final void onViewBind(View adView, AdInfo adInfo) {
        // Other view types carry no package name, so they are skipped.
        if (!(adView instanceof BaseNqFamilyAdView)) {
            return;
        }
        String shown = ((BaseNqFamilyAdView) adView).packageName;
        for (String packageName : packages) {
            // A null shown name equals nothing and is never stored; the first match returns, so a
            // package listed twice is stored once.
            if (packageName.equals(shown)) {
                PrefsHelper.put(shown, prefKey);
                return;
            }
        }
    }
}
