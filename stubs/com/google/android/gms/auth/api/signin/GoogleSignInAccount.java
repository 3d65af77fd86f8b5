// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): called members only.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    /** The token the app's server checks to know who signed in. */
    public String getIdToken() {
        return idToken;
    }
}
