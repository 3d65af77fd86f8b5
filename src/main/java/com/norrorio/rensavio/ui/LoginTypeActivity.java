/*
 * Lets the user pick how to sign in. The Google button starts the Google Sign-In intent for a
 * result. onActivityResult takes the returned account and passes its ID token to googleLogin,
 * which wraps it with the app's version name and the device id in a dreamUserGgLogin request. The
 * e-mail and sign-up buttons open their own screens and finish this one, so Back does not return
 * to the choice.
 */
package com.norrorio.rensavio.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ApplicationInfo;
import com.norrorio.rensavio.model.DreamGgLoginRecord;
import com.norrorio.rensavio.model.DreamGgLoginRecordBody;
import com.norrorio.rensavio.model.google.Userinfo;
import com.norrorio.rensavio.network.MRequest;

import app.rensavio.listeners.ActivityResponseHandler;

/**
 * The choice of sign-in: Google, e-mail, or a new account. The e-mail and sign-up screens take
 * over from this one; a Google sign-in is sent from here and ActivityResponseHandler(this, 3)
 * stores the user and closes the screen.
 */
public final class LoginTypeActivity extends AppCompatActivity {
    /**
     * Tags the Google Sign-In request so onActivityResult can tell its result apart; results with
     * any other request code are ignored there.
     */
    public static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_type);
        findViewById(R.id.login_type_close).setOnClickListener(v -> finish());
        findViewById(R.id.login_type_google).setOnClickListener(v -> {
            startActivityForResult(GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
        });
        findViewById(R.id.login_type_email).setOnClickListener(v -> {
            startActivity(new Intent(this, DreamLoginActivity.class));
            finish();
        });
        findViewById(R.id.login_type_signup).setOnClickListener(v -> {
            startActivity(new Intent(this, DreamSignUpActivity.class));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes pass through untouched after super.
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) {
            return;
        }
        // A cancelled sign-in hands back no account and leaves the choice open.
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (account != null) {
            googleLogin(account.getIdToken());
        }
    }

    /** Signs in to the server with the Google account's ID token. */
    public void googleLogin(String googleToken) {
        // The device id is read from AppGlobals as the splash left it; until it is set, an empty
        // string is sent in its place.
        Userinfo userinfo = new Userinfo(googleToken, "", AppGlobals.deviceId == null ? "" : AppGlobals.deviceId);
        // The record nests the command, its version, the app's version name and the user info, and
        // Gson turns it into the request body.
        DreamGgLoginRecord record = new DreamGgLoginRecord(new DreamGgLoginRecordBody("dreamUserGgLogin", "1.0", new ApplicationInfo(AppGlobals.getVersionName(this)), userinfo));
        new MRequest("https://www.service.example/openai-api/app", new Gson().toJson(record), new ActivityResponseHandler(this, 3)).execute();
    }
}
