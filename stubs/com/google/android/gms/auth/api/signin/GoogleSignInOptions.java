// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): called members only.
package com.google.android.gms.auth.api.signin;

/** What the app asks of the sign-in; the stand-in always hands back an ID token. */
public final class GoogleSignInOptions {
    /**
     * In play-services-auth, DEFAULT_SIGN_IN gets no ID token unless requestIdToken asks for one.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
