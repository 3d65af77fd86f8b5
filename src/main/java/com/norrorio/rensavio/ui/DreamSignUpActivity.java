package com.norrorio.rensavio.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DreamSignUpBinding;

/**
 * A new e-mail account: e-mail, password and nickname.
 */
public final class DreamSignUpActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int initMarker;

    public DreamSignUpBinding binding;
    /** progressDialog and loadingDialog are the one busy dialog: shown under one name, dismissed under the other. */
    public Dialog progressDialog;
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    /** The text of an input field, or null when it has none. */
    public static String getInputText(EditText editText) {
        Editable text = editText.getText();
        return text == null ? null : text.toString();
    }

    /** Enables the sign-up button once e-mail, password and nickname are all filled in. */
    public static void checkInput(DreamSignUpActivity activity) {
        DreamSignUpBinding binding = activity.binding;
        binding.submitButton.setEnabled(!isEmpty(binding.cloudEmailAddress) && !isEmpty(binding.cloudPassword) && !isEmpty(binding.nickname));
    }

    private static boolean isEmpty(EditText editText) {
        String text = getInputText(editText);
        return text == null || text.isEmpty();
    }
}
