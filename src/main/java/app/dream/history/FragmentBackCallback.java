/*
 * Routes a system back press to one of three fragments, chosen by action. For action 0 and for the
 * default, a host MainActivity either finishes or runs handleBack, according to its finishOnBack
 * flag. Any other kind of host is simply finished. Action 1 always finishes the host activity
 * directly, with no MainActivity check.
 */
package app.dream.history;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.norrorio.rensavio.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/** Back press handling for the history, dream input and main tab fragments. */
public final class FragmentBackCallback extends OnBackPressedCallback{
    public final int action;
    public final Fragment fragment;

    /**
     * Enabled from construction. Action 0 expects a HistoryFragment, 1 a DreamInputFragment, and
     * any other value a MineFragment. A mismatch throws ClassCastException on back press.
     */
    public FragmentBackCallback(final Fragment fragment,final int action){
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed(){
        switch(action){
            case 0: {
                Fragment owner = (HistoryFragment) fragment;

                if (owner.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) owner.getActivity();
                    // The instanceof test above is already false for null, so this check only
                    // guards the second getActivity read.
                    Intrinsics.checkNotNull(mainActivity);
                    if (mainActivity.finishOnBack) {
                        mainActivity.finish();
                    } else {
                        mainActivity.handleBack();
                    }
                } else {
                    Activity activity2 = owner.getActivity();
                    // A detached fragment returns null here, and the back press is then handled
                    // without any effect.
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                break;
            }

            case 1: {
                // Unlike the other two branches, this one consults neither finishOnBack nor
                // handleBack.
                Activity activity = ((DreamInputFragment) fragment).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }

            default: {
                Fragment owner = (MineFragment) fragment;

                if (owner.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) owner.getActivity();
                    Intrinsics.checkNotNull(mainActivity);
                    if (mainActivity.finishOnBack) {
                        mainActivity.finish();
                    } else {
                        mainActivity.handleBack();
                    }
                } else {
                    Activity activity2 = owner.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                break;
            }
        }
    }
}
