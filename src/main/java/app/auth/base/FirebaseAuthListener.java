package app.auth.base;

import android.util.Log;
import android.widget.Toast;

import cc.i;

import app.binding.WebViewBinding2;

import com.calvetec.browser.data.model.auth.SocialLoginRequest;
import com.calvetec.browser.ui.auth.LoginHomeFragment;

import network.ApiFactory;

public final class FirebaseAuthListener implements cc.d_2 {
    public final String token;
    public final LoginHomeFragment fragment;

    public FirebaseAuthListener(String str, LoginHomeFragment loginHomeFragment) {
        this.token = str;
        this.fragment = loginHomeFragment;
    }

    @Override
    public final void q(i task) {
        int i = LoginHomeFragment.DEFAULT_VALUE;
        com.bumptech.glide.manager.g_2.r(this.token, "$token");
        com.bumptech.glide.manager.g_2.r(this.fragment, "this$0");
        com.bumptech.glide.manager.g_2.r(task, "task");
        // On success the token is sent in a social login request, and LoginResponseCallback
        // handles the reply for this fragment.
        if (task.q()) {
            Log.d("AuthFlow", "handleFireBaseAuth: login successful");
            ApiFactory.createAuthApi().socialLogin(new SocialLoginRequest(this.token, null)).B(new LoginResponseCallback(this.fragment));
        } else {
            ((WebViewBinding2) this.fragment.getBinding()).progressBar.setVisibility(8);
            Log.d("AuthFlow", "handleFireBaseAuth: login failed");
            Toast.makeText(this.fragment.m0(), "Login attempt failed. Please try again later.", 0).show();
        }
    }
}
