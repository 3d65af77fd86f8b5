package r4;

import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdResult;
import com.library.ad.strategy.PlaceConfig;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;
import com.library.ad.strategy.show.applovin.ApplovinOpenShow;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad places, one config per kind: kind k is place k + 1.
 * <ul>
 * <li>0, 1: places "1" and "2", the splash open ad (AppLovin); the "Openad" remote value picks one</li>
 * <li>2: place "3", the rewarded ad (AdMob rewarded interstitial), started by c.e</li>
 * <li>5: place "6", the History tab's ad strip</li>
 * </ul>
 */
public final class CallbackDispatcher extends PlaceConfig {

    /** The splash waits about ten seconds at most, so the open ad gets eight. */
    private static final int OPEN_AD_TIMEOUT = 8000;

    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public String getPlaceId() {
        return String.valueOf(kind + 1);
    }

    @Override
    public List<BaseAdRequest<?>> createRequests() {
        List<BaseAdRequest<?>> requests = new ArrayList<>();
        String placeId = getPlaceId();
        switch (kind) {
            case 0:
            case 1: {
                BaseAdResult<?> result = new BaseAdResult<>();
                new ApplovinOpenShow(result);
                BaseAdRequest<?> request = new ApplovinOpenRequest(placeId, OPEN_AD_TIMEOUT)
                        .setUnitId("YOUR_APPLOVIN_OPEN_AD_UNIT_" + placeId);
                request.setAdResult(result);
                requests.add(request);
                break;
            }
            default:
                break;
        }
        return requests;
    }
}
