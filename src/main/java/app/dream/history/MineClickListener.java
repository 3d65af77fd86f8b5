/*
 * Handles taps on the profile screen's rows; one class serves all of them, and the action code
 * fixed at construction picks the branch in onClick. Codes 0 (through default) and 5 open the
 * login screen, or a notice dialog when AppGlobals reports no network. Code 1 opens the store
 * page, 2 a share chooser, 3 user info or login depending on whether a user token is stored, and 4
 * user info directly. Every activity start goes through startActivityWithLog.
 */
package app.dream.history;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.PrefsHelper;
import app.ui.DealDialog;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.ui.DreamUserInfoActivity;
import com.norrorio.rensavio.ui.LoginTypeActivity;
import com.safedk.android.utils.Logger;

public final class MineClickListener implements View.OnClickListener {

    /**
     * Set by MineFragment: 0 and 5 for the sign-in text while logged out, 4 for it once logged in,
     * 1 for rating, 2 for share and 3 for the user info row.
     */
    public final int action;
    public final MineFragment fragment;

    public MineClickListener(MineFragment fragment_, int action_) {
        action = action_;
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        MineFragment mineFragment;
        switch (action) {
            case 5:
                mineFragment = fragment;
                // When AppGlobals.networkAvailable is false, a notice with the internet_no text is
                // shown instead of the login screen. It only shows while the fragment has an
                // activity.
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity = mineFragment.getActivity();
                    DealDialog centerNoticeDialog = null;
                    if (activity != null)
                        centerNoticeDialog = new DealDialog(activity, mineFragment.getString(R.string.internet_no));
                    if (centerNoticeDialog != null)
                        centerNoticeDialog.show();
                } else
                    startActivityWithLog(mineFragment, new Intent(mineFragment.getActivity(), LoginTypeActivity.class));
                break;
            case 4:
                mineFragment = fragment;
                startActivityWithLog(mineFragment, new Intent(mineFragment.getActivity(), DreamUserInfoActivity.class));
                break;
            case 3:
                mineFragment = fragment;
                // An empty stored token counts as logged out, as does no token at all, since the
                // default is also empty; that case leads to LoginTypeActivity.
                if (!"".equals(PrefsHelper.get("", "usertoken")))
                    startActivityWithLog(mineFragment, new Intent(mineFragment.getActivity(), DreamUserInfoActivity.class));
                else
                    startActivityWithLog(mineFragment, new Intent(mineFragment.getActivity(), LoginTypeActivity.class));
                break;
            case 2:
                mineFragment = fragment;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareText = mineFragment.getString(R.string.dream_setting_share_text);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Any exception from building or starting the chooser is printed and swallowed, so
                // a failed share leaves the screen unchanged.
                try {
                    startActivityWithLog(mineFragment, Intent.createChooser(shareIntent,
                            mineFragment.getString(R.string.share_content_title5)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                mineFragment = fragment;
                try {
                    // A null activity is passed straight through when the fragment is detached;
                    // any resulting exception lands in the fallback below.
                    AppGlobals.openStorePage(mineFragment.getActivity());
                } catch (Exception e) {
                    // Fallback when AppGlobals.openStorePage throws. This start is outside any try,
                    // so an exception here propagates.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.lexing.dream.interpretation");
                    startActivityWithLog(mineFragment, new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            // Reached by code 0 and by any code not listed above; it behaves exactly like case 5.
            default:
                mineFragment = fragment;
                if (!AppGlobals.networkAvailable) {
                    FragmentActivity activity = mineFragment.getActivity();
                    DealDialog centerNoticeDialog = null;
                    if (activity != null)
                        centerNoticeDialog = new DealDialog(activity, mineFragment.getString(R.string.internet_no));
                    if (centerNoticeDialog != null)
                        centerNoticeDialog.show();
                } else
                    startActivityWithLog(mineFragment, new Intent(mineFragment.getActivity(), LoginTypeActivity.class));
                break;
        }

    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityWithLog(Fragment target, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even for a null intent, because this check comes after it.
        if (intent == null) {
            return;
        }
        target.startActivity(intent);
    }


}
