/*
 * Shows the signed-in user's account screen and sends the account-deletion request. onCreate
 * builds the view from the binding, puts the stored nickname on screen and gives each control a
 * UserInfoClickListener that carries this activity and a number, so the listener can reach the
 * public binding and dialog fields. deleteAccount is called from outside this class with the
 * password; it shows the busy dialog and hands the server's answer to
 * AccountChangeResponseHandler.
 */
package com.norrorio.rensavio.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ApplicationInfo;
import com.norrorio.rensavio.model.DeleteAcc.Userinfo;
import com.norrorio.rensavio.network.MRequest;

import app.ads.PrefsHelper;
import app.databinding.DreamUserInfoBinding;
import app.rensavio.listeners.UserInfoClickListener;
import app.rensavio.listeners.AccountChangeResponseHandler;
import app.ui.LoadingShareDialog;

/**
 * The signed-in user's account: change the nickname or the password, log out, delete the account
 * (UserInfoClickListener 0 close, 1/2 nickname, 3/4 password, 5 log out, 6 delete).
 */
public final class DreamUserInfoActivity extends AppCompatActivity {
    public DreamUserInfoBinding binding;
    /** The open change dialog (nickname or password). */
    public Dialog dialog;
    /** progressDialog and loadingDialog are the one busy dialog: shown under one name, dismissed under the other. */
    public Dialog progressDialog;
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        loadingDialog = new LoadingShareDialog(this, getString(R.string.dialog_content1));
        // Both fields point at the same LoadingShareDialog, so dismissing it through either name
        // closes the dialog that was shown through the other.
        progressDialog = loadingDialog;
        // The nickname shown comes from preferences, not from the server, so it is the last value
        // stored under "nickname".
        binding.userInfoNickname.setText((String) PrefsHelper.get("", "nickname"));
        binding.closeButton.setOnClickListener(new UserInfoClickListener(this, 0));
        binding.nicknameLayout.setOnClickListener(new UserInfoClickListener(this, 1));
        binding.userInfoNickname.setOnClickListener(new UserInfoClickListener(this, 2));
        binding.passwordLayout.setOnClickListener(new UserInfoClickListener(this, 3));
        binding.passwordView.setOnClickListener(new UserInfoClickListener(this, 4));
        binding.logoutButton.setOnClickListener(new UserInfoClickListener(this, 5));
        binding.deleteButton.setOnClickListener(new UserInfoClickListener(this, 6));
    }

    /**
     * Deletes the account on the server (deleteDreamUser); password is the account's, or "0" for
     * Google and Facebook accounts, which have none. AccountChangeResponseHandler(this, 1) logs out and
     * closes the screen.
     */
    public void deleteAccount(String password) {
        Gson gson = new Gson();
        JsonObject body = new JsonObject();
        body.addProperty("command", "deleteDreamUser");
        body.addProperty("version", "1.0");
        // The request nests everything under "data": the command and version name the operation,
        // applicationInfo carries the app's version name, and userinfo pairs the stored user token
        // with the password.
        body.add("applicationInfo", gson.toJsonTree(new ApplicationInfo(AppGlobals.getVersionName(this))));
        body.add("userinfo", gson.toJsonTree(new Userinfo((String) PrefsHelper.get("", "usertoken"), password)));
        JsonObject request = new JsonObject();
        request.add("data", body);
        // The busy dialog is shown before the request starts, so it is already up when
        // AccountChangeResponseHandler answers and closes it.
        progressDialog.show();
        new MRequest("https://api.dream-service.example/openai-api/app", request.toString(), new AccountChangeResponseHandler(this, 1)).execute();
    }
}
