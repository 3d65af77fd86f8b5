/*
 * One listener class serves five buttons of DreamInputFragment, and the action code fixed at
 * construction picks the branch in onClick. Every branch works through the owner fragment: its
 * binding for the input and member icon, and its activity for intents, dialogs and toasts. Shared
 * state comes from AppGlobals and PrefsHelper. Screens are started through startActivitySafely.
 * binding is a late-initialized property, so a click before the fragment sets it throws
 * UninitializedPropertyAccessException.
 */
package app.dream.history;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.ui.DreamHistoryActivity;
import com.norrorio.rensavio.ui.DreamMoreActivity;
import com.norrorio.rensavio.ui.DreamVipActivity;
import com.safedk.android.utils.Logger;
import app.databinding.DreamActivityBinding;
import app.ui.DealDialog;
import app.ads.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

/** Buttons of the dream input fragment: clear input, VIP, history, more and the debug VIP reset. */
public final class DreamInputClickListener implements View.OnClickListener {
    public final int action;
    public final DreamInputFragment owner;

    /**
     * Action 0 clears the input, 1 opens VIP, 2 opens history, 3 opens more, and any other value
     * runs the VIP reset.
     */
    public DreamInputClickListener(DreamInputFragment owner, int action){
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = null;
        DreamActivityBinding binding;

        // The case labels match the constructor's action codes, and each case ends in break, so
        // exactly one branch runs per click.
        switch(action){
            case 0: {
                // checkNotNullParameter throws NullPointerException if owner is null, before the
                // binding is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DreamActivityBinding binding2 = owner.binding;
                if(binding2 == null){
                    // This call always throws; the throw null after it is never reached and only
                    // ends the path for Java's flow analysis.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field is written only when it holds text, so an empty field is left
                // untouched.
                if (!Intrinsics.areEqual("", binding2.dreamInput.getText().toString())) {
                    // Re-read and checked again before writing; it is the same field that was read
                    // into binding2.
                    binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.dreamInput.setText("");
                }
                break;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The Intent is built from getActivity, so this branch expects the fragment to be
                // attached when clicked.
                startActivitySafely(owner, new Intent(owner.getActivity(), DreamVipActivity.class));
                break;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only history depends on AppGlobals.networkAvailable. When it is false, the
                // internet_no dialog is shown and nothing is started, while VIP and more start
                // unconditionally.
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        // The dialog is built only when a host activity exists; when detached,
                        // dialog stays null and the click does nothing.
                        dialog = new DealDialog(activity, owner.getString(R.string.internet_no));
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    startActivitySafely(owner, new Intent(owner.getActivity(), DreamHistoryActivity.class));
                }
                break;
            }

            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                startActivitySafely(owner, new Intent(owner.getActivity(), DreamMoreActivity.class));
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // This clears the membership flag read by RewardVideoClickListener, so uncached
                // results require the rewarded ad again. The VIP icon is shown again to match.
                PrefsHelper.put(Boolean.FALSE, "IS_MEMBER");
                Toast.makeText(owner.getActivity(), "debug模式下已取消vip", Toast.LENGTH_SHORT).show();
                binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.memberIcon.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /** Logs the call, then starts the activity from the fragment; a null intent is ignored. */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        // The log line comes before the null check, so it is written even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached to
        // an activity.
        fragment.startActivity(intent);
    }
}
