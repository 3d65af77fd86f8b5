/*
 * Handles the two buttons of the history screen, with the branch fixed by the action value given
 * at construction. Action 0 leaves the screen. Inside MainActivity it either finishes the activity
 * or hands the step to handleBack, depending on that activity's finishOnBack flag. Under any other
 * host it simply finishes the host. Any other action shows a DealDialog whose message depends on
 * AppGlobals.networkAvailable.
 */
package app.dream.history;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.ui.MainActivity;
import app.ui.DealDialog;
import kotlin.jvm.internal.Intrinsics;

/** Back button (action 0) and delete button (other actions) of the history fragment. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the back path, and every other value, for example 1,
     * takes the dialog path.
     */
    public final int action;
    public final HistoryFragment owner;

    public ActionClickListener(HistoryFragment owner, int action){
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0: {
                // Throws NullPointerException if owner is null, before getActivity is ever read.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) owner.getActivity();
                    Intrinsics.checkNotNull(mainActivity);
                    if (mainActivity.finishOnBack) {
                        mainActivity.finish();
                    } else {
                        mainActivity.handleBack();
                    }
                } else {
                    // getActivity returns null once the fragment is detached, so a click arriving
                    // then does nothing.
                    Activity activity2 = owner.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                break;
            }

            default: {
                // Stays null if the fragment has no activity, and then neither dialog is created
                // or shown.
                DealDialog dialog = null;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When AppGlobals.networkAvailable is false, only the internet_no dialog appears
                // and no delete prompt is offered.
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity3 = owner.getActivity();
                    if (activity3 != null) {
                        dialog = new DealDialog(activity3, owner.getString(R.string.internet_no));
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    // Both branches build the same DealDialog type; only the message resource
                    // differs.
                    String string = owner.getString(R.string.dialog_delete_dream_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        dialog = new DealDialog(activity, string);
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            }
        }
    }
}
