// Stand-in for Google Sign-In's sign-in screen (play-services-auth): the device's Google account, handed back at once.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Signs in with the first Google account on the device (AccountManager type "com.google") and finishes with
 * RESULT_OK and an ID token naming it ("google:" + e-mail); with no such account it
 * finishes with RESULT_CANCELED.
 */
public final class SignInHubActivity extends Activity {
    public static final String EXTRA_ID_TOKEN = "signin.idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            // The token is plain text built from the account name, not the signed token Google's
            // sign-in returns.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, "google:" + accounts[0].name));
        }
        finish();
    }
}
