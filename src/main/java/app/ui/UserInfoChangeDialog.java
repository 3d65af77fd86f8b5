/*
 * Builds the account-edit dialog from dialog_userinfo_change and adapts it by type: "1" edits the
 * nickname, "2" the password, "3" shows a delete form, and any other value keeps the layout as
 * inflated. The close icon goes to ModeClickListener with mode 2, and the sure button goes to
 * AdClickListener, which receives this dialog, the type string, the context and mode 2. The dialog
 * spans the full width at wrap-content height and ignores outside taps.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lexing.dream.interpretation.R;

import app.ad.AdClickListener;
import app.ads.PrefsHelper;
import handlers.ModeClickListener;

public final class UserInfoChangeDialog extends Dialog {
    public final Context context;
    public final EditText nicknameInput;
    public final EditText oldPasswordInput;
    /**
     * Not assigned here; a caller sets it after construction.
     */
    public InfoChangeListener listener;
    public final TextView contentEditView;
    public final TextView contentView;
    public final TextView sureView;
    public final TextView titleView;

    public UserInfoChangeDialog(Context context, String type) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_userinfo_change, (ViewGroup) null, false);
        View findViewById = view.findViewById(R.id.dialog_close);
        ImageView closeView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.dialog_et);
        this.nicknameInput = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.dialog_title);
        this.titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.dialog_content1);
        this.contentView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.dialog_sure);
        this.sureView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.content_edit);
        this.contentEditView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.lll);
        View l1View = findViewById7;
        View findViewById8 = view.findViewById(R.id.ll1);
        View l2View = findViewById8;
        View findViewById9 = view.findViewById(R.id.dialog_et_old);
        this.oldPasswordInput = (EditText) findViewById9;
        closeView.setOnClickListener(new ModeClickListener(this, 2));
        // The comparisons start from a literal, so a null type matches none of them and changes
        // nothing.
        if ("1".equals(type)) {
            l1View.setVisibility(View.GONE);
            // Shows what PrefsHelper.get returns for the "nickname" key.
            this.contentView.setText((CharSequence) PrefsHelper.get("nickname", "nickname"));
            this.titleView.setText(R.string.more_change_nickname);
            // The watcher writes back through nicknameInput, which is already assigned above, so
            // edits can be cut to 50 characters.
            this.nicknameInput.addTextChangedListener(new NicknameLengthWatcher(this, context));
        } else if ("2".equals(type)) {
            l1View.setVisibility(View.VISIBLE);
            // The current password is not loaded; the row shows 16 asterisks.
            this.contentView.setText("****************");
            this.titleView.setText(R.string.more_change_pwd);
        } else if ("3".equals(type)) {
            l1View.setVisibility(View.GONE);
            // Type 3 hides both lll and ll1 and relabels the sure button with
            // more_userinfo_delete.
            l2View.setVisibility(View.GONE);
            this.sureView.setText(R.string.more_userinfo_delete);
            this.contentEditView.setText(R.string.sign_password);
            this.titleView.setText(R.string.delete_content2);
        }
        this.sureView.setOnClickListener(new AdClickListener(this, type, context, 2));
        setCanceledOnTouchOutside(false);
        setContentView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

}
