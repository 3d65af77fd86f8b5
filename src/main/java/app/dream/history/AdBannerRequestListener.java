/*
 * Mirrors the outcome of a banner ad request onto the history fragment's historyAd container. A
 * successful load makes the container visible, and a failed load sets it to GONE. onStart does
 * nothing. For any action value, both switch branches of each method behave the same.
 */
package app.dream.history;

import android.view.View;

import app.rensavio.databinding.DreamHistoryBinding;

import com.library.ad.core.AdInfo;
import com.library.ad.core.OnRequestListener;
import kotlin.jvm.internal.Intrinsics;

/** Shows the banner container when the ad loads and hides it when loading fails. */
public final class AdBannerRequestListener implements OnRequestListener{
    public final int action;
    public final HistoryFragment owner;

    public AdBannerRequestListener(HistoryFragment owner,int action){
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onFailure(AdInfo adInfo) {
        DreamHistoryBinding binding;

        switch(action){
            case 0:
                // Looked up on each callback; if the fragment's binding is null, the call throws
                // UninitializedPropertyAccessException instead of updating the view.
                binding = owner.binding;
                if(binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE rather than INVISIBLE, so the empty container gives up its space in the
                // layout.
                binding.historyAd.setVisibility(View.GONE);
                break;

            default:
                binding = owner.binding;
                if(binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.historyAd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(AdInfo adInfo) {
        DreamHistoryBinding binding;

        switch(action){
            case 0:
                binding = owner.binding;
                if(binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This method and AdBannerEventListener.onShow both set VISIBLE, so the order in
                // which the two callbacks arrive does not change the final visibility.
                binding.historyAd.setVisibility(View.VISIBLE);
                break;

            default:
                binding = owner.binding;
                if(binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.historyAd.setVisibility(View.VISIBLE);
                break;
        }
    }
}
