package com.norrorio.rensavio.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lexing.dream.interpretation.R;

/**
 * Sign-in with e-mail and password.
 */
public final class DreamLoginActivity extends AppCompatActivity {
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_login);
    }
}
