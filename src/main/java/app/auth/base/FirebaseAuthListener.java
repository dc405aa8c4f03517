/*
 * Handles the result of a Firebase sign-in task for LoginHomeFragment. On success it sends the
 * stored token to the social-login endpoint and hands the asynchronous response to a
 * LoginResponseCallback bound to the same fragment. On failure it hides the fragment's progress
 * bar, logs the failure and shows a short toast.
 */
package app.auth.base;

import android.view.View;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import app.binding.WebViewBinding2;

import com.calvetec.browser.data.model.auth.SocialLoginRequest;
import com.calvetec.browser.ui.auth.LoginHomeFragment;

import network.ApiFactory;

public final class FirebaseAuthListener implements OnCompleteListener<AuthResult> {
    public final String token;
    public final LoginHomeFragment fragment;

    public FirebaseAuthListener(String str, LoginHomeFragment loginHomeFragment) {
        this.token = str;
        this.fragment = loginHomeFragment;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // These Kotlin checks throw if the token, fragment or task is null, before either branch
        // runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.token, "$token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d("AuthFlow", "handleFireBaseAuth: login successful");
            ApiFactory.createAuthApi().socialLogin(new SocialLoginRequest(this.token, null)).enqueue(new LoginResponseCallback(this.fragment));
        } else {
            ((WebViewBinding2) this.fragment.getBinding()).progressBar.setVisibility(View.GONE);
            Log.d("AuthFlow", "handleFireBaseAuth: login failed");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.requireContext(), "Login attempt failed. Please try again later.", 0).show();
        }
    }
}
