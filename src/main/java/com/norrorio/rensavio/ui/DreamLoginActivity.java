/*
 * Collects e-mail and password, checks them locally and posts a dreamUserLogin request. The
 * loading dialog is created once in onCreate and shown only after both checks pass. The close
 * button finishes the screen without sending anything.
 */
package com.norrorio.rensavio.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ApplicationInfo;
import com.norrorio.rensavio.model.DreamLoginRecord;
import com.norrorio.rensavio.model.DreamLoginRecordBody;
import com.norrorio.rensavio.network.MRequest;
import com.norrorio.rensavio.response.Userinfo;

import app.rensavio.listeners.DreamLoginResultHandler;
import app.ui.DealDialog;
import app.ui.LoadingShareDialog;

/**
 * Sign-in with e-mail and password; DreamLoginResultHandler(this, 0) stores the user and closes
 * the screen.
 */
public final class DreamLoginActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public EditText emailInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_login);
        emailInput = findViewById(R.id.login_email);
        passwordInput = findViewById(R.id.login_password);
        loadingDialog = new LoadingShareDialog(this, getString(R.string.dialog_content1));
        findViewById(R.id.login_close).setOnClickListener(v -> finish());
        findViewById(R.id.login_submit).setOnClickListener(v -> login());
    }

    public void login() {
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Checks run in order, so with both fields empty only the e-mail message appears. Text is
        // not trimmed, so spaces alone count as filled in.
        if (email.isEmpty()) {
            new DealDialog(this, getString(R.string.more_email_empty)).show();
            return;
        }
        if (password.isEmpty()) {
            new DealDialog(this, getString(R.string.more_pwd_empty)).show();
            return;
        }
        loadingDialog.show();
        // A null device id is sent as an empty string rather than null. This Userinfo is the
        // response package's type, not the model UserInfo used elsewhere.
        Userinfo userinfo = new Userinfo(email, password, AppGlobals.deviceId == null ? "" : AppGlobals.deviceId);
        DreamLoginRecord record = new DreamLoginRecord(new DreamLoginRecordBody("dreamUserLogin", "1.0", new ApplicationInfo(AppGlobals.getVersionName(this)), userinfo));
        // The dialog stays shown while the request runs; nothing in this class dismisses it.
        new MRequest("https://www.service.example/openai-api/app", new Gson().toJson(record), new DreamLoginResultHandler(this, 0)).execute();
    }
}
