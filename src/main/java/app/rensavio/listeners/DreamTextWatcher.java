/*
 * After each change to an input's text, updates a clear control. The mode chosen at construction
 * decides how host is cast and which control changes.
 */
package app.rensavio.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;

import com.norrorio.rensavio.ui.view.MyEditText;

import app.dream.history.DreamInputFragment;

/**
 * Follows the text of an input. Mode 1: the dream input of a DreamInputFragment host, whose clear
 * button shows only while the input holds text. Mode 2: a MyEditText host, whose clear icon shows
 * only while it holds text.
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
        // The cast follows the mode: mode 1 with a host that is not a DreamInputFragment throws
        // ClassCastException, and any mode other than 1 or 2 does nothing.
        switch (mode) {
            case 1:
                ((DreamInputFragment) host).binding.clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                break;
            case 2:
                ((MyEditText) host).updateClearIcon();
                break;
            default:
                break;
        }
    }
}
