// Stand-in for Firebase Auth's Google provider (firebase-auth is not served): makes a credential from Google tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
