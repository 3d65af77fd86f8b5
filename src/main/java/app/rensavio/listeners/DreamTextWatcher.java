package app.rensavio.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrorio.rensavio.ui.view.MyEditText;

/**
 * Follows the text of an input. Mode 2: a MyEditText host, whose clear icon shows only while it
 * holds text.
 */
public final class DreamTextWatcher implements TextWatcher {
    public final int mode;
    public final Object host;

    public DreamTextWatcher(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 2:
                ((MyEditText) host).updateClearIcon();
                break;
            default:
                break;
        }
    }
}
