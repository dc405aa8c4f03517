/*
 * Once the activity's context becomes available, runs the splash-step callback from its generated
 * component for that activity. The injected flag limits this to a single call, and the target must
 * be a SplashActivity or the cast throws.
 */
package app.onboarding2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.calvetec.browser.ui.onboarding.SplashActivity;

public final class SplashNavigationListener implements OnContextAvailableListener {
    public final HiltBaseActivity target;

    public SplashNavigationListener(HiltBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity<?> activity = target;
        if (!activity.injected) {
            activity.injected = true;
            ((SplashStepCallback) activity.generatedComponent()).onSplashFinished((SplashActivity) activity);
        }
    }
}
