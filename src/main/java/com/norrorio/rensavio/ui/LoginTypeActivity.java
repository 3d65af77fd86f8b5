package com.norrorio.rensavio.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lexing.dream.interpretation.R;

/**
 * The choice of sign-in: Google, e-mail, or a new account.
 */
public final class LoginTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_type);
    }
}
