/*
 * Enables the submit button only while all three fields hold text. Each field gets a
 * SignUpTextWatcher, and checkInput recomputes the button state from the current text. checkInput
 * also runs once at the end of onCreate, after the listeners are attached, so the button starts
 * disabled when the fields are empty. The submit handler receives the input method service along
 * with the screen.
 */
package com.norrorio.rensavio.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lexing.dream.interpretation.R;

import app.databinding.DreamSignUpBinding;
import app.rensavio.listeners.DreamClickHandler;
import app.rensavio.listeners.SignUpClickListener;
import app.rensavio.listeners.SignUpTextWatcher;
import app.ui.LoadingShareDialog;

/**
 * A new e-mail account: e-mail, password and nickname. The button sends them through
 * DreamClickHandler 3, which checks them first; ActivityResponseHandler(this, 2) stores the user
 * and closes the screen.
 */
public final class DreamSignUpActivity extends AppCompatActivity {
    public DreamSignUpBinding binding;
    /** progressDialog and loadingDialog are the one busy dialog: shown under one name, dismissed under the other. */
    public Dialog progressDialog;
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        loadingDialog = new LoadingShareDialog(this, getString(R.string.dialog_content1));
        progressDialog = loadingDialog;
        // SignUpClickListener codes 0, 1 and 2 go to close, cancel and login.
        binding.closeButton.setOnClickListener(new SignUpClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new SignUpClickListener(this, 1));
        binding.loginButton.setOnClickListener(new SignUpClickListener(this, 2));
        binding.cloudEmailAddress.addTextChangedListener(new SignUpTextWatcher(this, 0));
        binding.cloudPassword.addTextChangedListener(new SignUpTextWatcher(this, 1));
        binding.nickname.addTextChangedListener(new SignUpTextWatcher(this, 2));
        // DreamActivity's submit button uses the same handler class with 0.
        binding.submitButton.setOnClickListener(new DreamClickHandler(3, this, getSystemService(Context.INPUT_METHOD_SERVICE)));
        checkInput(this);
    }

    /** The text of an input field, or null when it has none. */
    public static String getInputText(EditText editText) {
        Editable text = editText.getText();
        // A field whose Editable is null yields null instead of throwing.
        return text == null ? null : text.toString();
    }

    /** Enables the sign-up button once e-mail, password and nickname are all filled in. */
    public static void checkInput(DreamSignUpActivity activity) {
        DreamSignUpBinding binding = activity.binding;
        // For example, with e-mail and password filled but the nickname empty, the button stays
        // disabled.
        binding.submitButton.setEnabled(!isEmpty(binding.cloudEmailAddress) && !isEmpty(binding.cloudPassword) && !isEmpty(binding.nickname));
    }

    private static boolean isEmpty(EditText editText) {
        String text = getInputText(editText);
        // No trimming is done, so a field holding only spaces counts as filled.
        return text == null || text.isEmpty();
    }
}
