/*
 * Caps the nickname typed into UserInfoChangeDialog at 50 characters: after each edit, longer text
 * is cut, the cursor is put at the end, and the sign_up_nick50 string is shown as a long toast
 * through AppGlobals.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;

public final class NicknameLengthWatcher implements TextWatcher {
    public final Context context;
    public final UserInfoChangeDialog dialog;

    public NicknameLengthWatcher(UserInfoChangeDialog nicknameDialog, Context context) {
        this.dialog = nicknameDialog;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // Cut over-long nicknames and tell the user
        if (50 < content.length()) {
            // For example, pasting 53 characters keeps indices 0 to 49 and drops the last 3.
            String nickname = content.substring(0, 50);
            UserInfoChangeDialog userInfoChangeDialog = this.dialog;
            // setText calls this watcher again, but 50 characters does not pass the check, so
            // there is no loop.
            userInfoChangeDialog.nicknameInput.setText(nickname);
            EditText editText = userInfoChangeDialog.nicknameInput;
            Editable text = editText.getText();
            // setText replaces the content, so the cursor is moved to the end of the cut text and
            // typing continues after it.
            editText.setSelection(text.length());
            Context context = this.context;
            AppGlobals.showToast(context, Toast.LENGTH_LONG, context.getString(R.string.sign_up_nick50));
        }
    }
}
