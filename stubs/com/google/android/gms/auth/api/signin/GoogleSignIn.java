// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth): called members only.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Entry point of the sign-in flow: a client whose intent opens the sign-in screen, and the account it hands back. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account the sign-in screen returned in data, or null when sign-in was cancelled or found no account. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        // The account, or null, is returned directly here, while play-services-auth returns a Task
        // that fails with an ApiException when sign-in did not succeed.
        if (data == null || data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN) == null) {
            return null;
        }
        return new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN));
    }
}
