// Stand-in for Firebase Auth's entry point (firebase-auth is not served): signs in with a Google credential on this machine.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds for a Google credential that carries an id token, fails otherwise. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("credential has no id token"));
        }
        return Tasks.forResult(new AuthResult());
    }
}
