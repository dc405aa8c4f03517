// Stand-in for Firebase Auth's sign-in result (firebase-auth is not served); the app reads nothing from it.
package com.google.firebase.auth;

public class AuthResult {
}
