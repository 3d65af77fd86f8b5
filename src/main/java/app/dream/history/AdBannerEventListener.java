/*
 * Reacts to banner ad events for the history screen by changing the fragment's historyAd container
 * through its view binding. onShow makes the container visible. onClose first runs the base class
 * handler and then removes every child view from the container. The action value picks a switch
 * branch, but every branch does the same work.
 */
package app.dream.history;

import android.view.View;

import app.rensavio.databinding.DreamHistoryBinding;

import com.library.ad.core.AdInfo;
import com.library.ad.core.OnAdEventListener;
import kotlin.jvm.internal.Intrinsics;

/** Shows the banner container on display and clears it when the ad is closed. */
public final class AdBannerEventListener extends OnAdEventListener {
    public final int action;
    public final HistoryFragment owner;

    public AdBannerEventListener(HistoryFragment owner,int action){
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClose(AdInfo adInfo, int i) {
        // Read from owner.binding on each event rather than cached, so it reflects whatever
        // binding the fragment holds at that moment.
        DreamHistoryBinding binding;

        switch(action){
            case 0:
                // The base handler runs before the container is emptied.
                super.onClose(adInfo, i);
                binding = owner.binding;
                if(binding == null){
                    // A null binding, for example an event arriving before the view is bound, ends
                    // here with UninitializedPropertyAccessException; the throw null below is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.historyAd.removeAllViews();
                break;

            default:
                super.onClose(adInfo, i);
                binding = owner.binding;
                if(binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.historyAd.removeAllViews();
                break;
        }
    }

    @Override
    public final void onShow(AdInfo adInfo, int i) {
        DreamHistoryBinding binding;

        switch(action){
            case 0:
                binding = owner.binding;
                if(binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only visibility changes here; in the shown code the container is set to GONE
                // only by AdBannerRequestListener.onFailure, while onClose empties it without
                // hiding it.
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
