// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): called members only.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** The token the app's server checks to know who signed in. */
    public String getIdToken() {
        return idToken;
    }
}
