/*
 * Shows or hides the historyAd view of a DreamHistoryActivity as a banner ad request reports its
 * outcome: success makes the view visible, failure removes it with GONE, and the start callback
 * changes nothing. Both callbacks reach the view through the activity's binding field. That field
 * must be set before either callback arrives, or a Kotlin UninitializedPropertyAccessException is
 * thrown.
 */
package app.rensavio.listeners;

import android.view.View;

import app.rensavio.databinding.DreamHistoryBinding;

import com.library.ad.core.AdInfo;
import com.library.ad.core.OnRequestListener;
import com.norrorio.rensavio.ui.DreamHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements OnRequestListener {
    /**
     * Selects a switch branch in each callback, but both branches run the same code, so any value
     * gives the same result.
     */
    public final int action;
    public final DreamHistoryActivity activity;
    public BannerAdListener(DreamHistoryActivity dreamHistoryActivity, int action) {
        this.action = action;
        this.activity = dreamHistoryActivity;
    }

    @Override
    public final void onFailure(AdInfo info) {
        DreamHistoryActivity dreamHistoryActivity = this.activity;
        switch (this.action) {
            case 0: {
                DreamHistoryBinding binding = dreamHistoryActivity.binding;
                if (binding != null) {
                    // GONE rather than INVISIBLE, so the failed banner takes no space in the
                    // history layout.
                    binding.historyAd.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                DreamHistoryBinding binding = dreamHistoryActivity.binding;
                if (binding != null) {
                    binding.historyAd.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Nothing is shown or hidden until the request finishes.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(AdInfo info) {
        DreamHistoryActivity dreamHistoryActivity = this.activity;
        switch (this.action) {
            case 0: {
                DreamHistoryBinding binding = dreamHistoryActivity.binding;
                if (binding != null) {
                    // Makes the view visible again even after an earlier failure hid it.
                    binding.historyAd.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                DreamHistoryBinding binding = dreamHistoryActivity.binding;
                if (binding != null) {
                    binding.historyAd.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
