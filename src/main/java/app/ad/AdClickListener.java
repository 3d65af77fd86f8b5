/*
 * Routes clicks for three unrelated actions through one listener chosen by kind. Kind 0 handles an
 * ad view: its close button, or opening the advertised app's store page. Kind 1 renders a layout
 * to a bitmap, saves it to the media store and offers a share chooser. Any other kind validates
 * and submits a user-info change dialog. The constructors fill the same untyped fields
 * differently, so onClick casts data, extra and target by kind, and a constructor paired with the
 * wrong kind fails with ClassCastException.
 */
package app.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.ad.family.BaseNqFamilyAdView;
import com.safedk.android.utils.Logger;

import java.util.Calendar;

import app.ui.UserInfoChangeDialog;

public final class AdClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for ad views, 1 for image sharing, anything else for the user
     * info dialog.
     */
    public final int kind;
    public final Object data;
    public final Object extra;
    /**
     * Holds either the ad view or the dialog; it is typed as KeyEvent.Callback because both Dialog
     * and View implement that interface.
     */
    public final KeyEvent.Callback target;

    /**
     * Used for kind 1, where data is the layout to capture and context must be an Activity. Also
     * used for the dialog branch, where dialog is a UserInfoChangeDialog and data is the type
     * string.
     */
    public AdClickListener(Dialog dialog, Object data, Context context, int kind) {
        this.kind = kind;
        target = dialog;
        this.data = data;
        extra = context;
    }

    /**
     * The store id is packageName followed directly by suffix, so suffix can carry extra query
     * text appended after the id.
     */
    public AdClickListener(BaseNqFamilyAdView target, String suffix, String packageName) {
        kind = 0;
        this.target = target;
        extra = suffix;
        data = packageName;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The close button reports a close with reason 0 to the ad's listener; any other
                // clicked view counts as an ad click.
                if (view.getId() == R.id.ad_close) {
                    ((BaseNqFamilyAdView) target).mAdEventListener.onClose(((BaseNqFamilyAdView)
                            target).mAdInfo, 0);
                }
                else {
                    String suffix = (String) extra;
                    ((BaseNqFamilyAdView) target).onAdClick();
                    Context context = ((BaseNqFamilyAdView) target).getContext();
                    String packageName = (String) data;

                    boolean connected = false;

                    // This only checks that some active network exists, not that it is currently
                    // connected.
                    if (((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo() != null) {
                        connected = true;
                    }
                    if (!connected) {
                        Toast.makeText(context.getApplicationContext(), R.string.send_receive_error, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Any failure while launching the store page, such as no activity able to
                        // handle the view intent, is swallowed without feedback.
                        try {
                            synchronized (SyncLocks.lock) {
                            }
                            String url = "http://play.google.com/store/apps/details?id=".concat(packageName + suffix);
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            // NEW_TASK is needed because the context comes from a view and is not
                            // guaranteed to be an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            case 1:
                // 图片分享
                View shareView = (RelativeLayout) data;
                // Draws the layout at its current laid-out size; a view that has not been measured
                // yet has width or height 0, and createBitmap throws for that.
                Bitmap bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                shareView.draw(canvas);
                if (bitmap != null) {
                    ContentResolver resolver = ((Activity) extra).getContentResolver();
                    StringBuilder sb = new StringBuilder();
                    sb.append("IMG");
                    // The title is "IMG" followed by the Date's toString text, so it changes from
                    // one second to the next.
                    sb.append(Calendar.getInstance().getTime());
                    Activity activity = (Activity) extra;
                    String imageUrl = MediaStore.Images.Media.insertImage(resolver,
                            bitmap, sb.toString(), null);
                    // insertImage returns null when the image could not be stored
                    Uri uri = imageUrl == null ? null : Uri.parse(imageUrl);
                    // No chooser appears when the image could not be saved.
                    if (uri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity,
                                Intent.createChooser(shareIntent, ((Activity) extra).getString(R.string.share_content_title5)));
                    }
                }
                break;
            default:
                // 用户信息改变 保存
                UserInfoChangeDialog userInfoChangeDialog = (UserInfoChangeDialog) target;
                String nickname = userInfoChangeDialog.nicknameInput.getText().toString();
                String password = userInfoChangeDialog.oldPasswordInput.getText().toString();
                String type = (String) data;
                // Type 1 requires a nickname, type 2 requires both fields, and type 3 requires
                // only the nickname but shows the password message. Any other type skips
                // validation entirely.
                if ("1".equals(type)) {
                    if (nickname.equals("")) {
                        AppGlobals.showToast(userInfoChangeDialog.context, 1, ((Context) extra).getString(R.string.more_change_empty));
                        return;
                    }
                }
                else
                if ("2".equals(type)) {
                    if (nickname.equals("") || password.equals("")) {
                        AppGlobals.showToast(userInfoChangeDialog.context, 1, ((Context) extra).getString(R.string.more_pwd_empty));
                        return;
                    }
                }
                else
                if ("3".equals(type)) {
                    if (nickname.equals("")) {
                        AppGlobals.showToast(userInfoChangeDialog.context, 1, ((Context) extra).getString(R.string.more_pwd_empty));
                        return;
                    }
                }
                // Re-reads the nickname field instead of reusing the local. The dialog is
                // dismissed only after the listener returns; a failed check returns early and
                // leaves it open.
                userInfoChangeDialog.listener.onChanged(userInfoChangeDialog.nicknameInput.getText().toString(), password);
                userInfoChangeDialog.dismiss();
                break;
        }
    }

    /**
     * Logs the call, then starts the activity unless the intent is null.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
    
        if (intent == null) {
            return;
        }
    
        activity.startActivity(intent);
    }

    /**
     * Same as the Activity variant, but for a plain Context, which is why callers add NEW_TASK.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    
        if (intent == null) {
            return;
        }
    
        context.startActivity(intent);
    }
}
