/*
 * Handles the buttons on the more screen, with action fixed per button. Two actions open
 * DreamWebActivity with a title and URL passed as the webtitle and weburl extras. The others close
 * the screen, show the UMP privacy options form, or open the Google Play subscriptions page.
 */
package app.rensavio.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.DreamMoreBinding;

import com.google.android.ump.UserMessagingPlatform;
import com.norrorio.rensavio.ui.DreamMoreActivity;
import com.norrorio.rensavio.ui.DreamWebActivity;

public final class MoreClickListener implements View.OnClickListener {
    // 0: back, 1: privacy policy, 2: EULA, 3: privacy options form, other: subscriptions page
    public final int action;
    public final DreamMoreActivity activity;

    public MoreClickListener(DreamMoreActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                Intent intent1 = new Intent(activity, DreamWebActivity.class);
                DreamMoreBinding binding1 = activity.binding;
                // The text of morePrivacy becomes the title passed to DreamWebActivity, so the
                // page title matches that label.
                activity.startActivity(intent1.putExtra("webtitle", binding1.morePrivacy.getText().toString()).putExtra("weburl", "https://dream-app.example/privacy.html"));
                break;
            case 2:
                Intent intent2 = new Intent(activity, DreamWebActivity.class);
                DreamMoreBinding binding2 = activity.binding;
                // Same as the privacy case, but the title comes from the moreEula label.
                activity.startActivity(intent2.putExtra("webtitle", binding2.moreEula.getText().toString()).putExtra("weburl", "https://dream-app.example/eula.html"));
                break;
            case 3:
                // ConsentDismissListener ignores the result, so closing the form triggers nothing
                // further here.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentDismissListener());

                break;
            default:
                // An implicit ACTION_VIEW intent throws ActivityNotFoundException when no
                // installed app can open the link. The catch only logs it, so the click does
                // nothing instead of crashing.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
