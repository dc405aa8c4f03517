package app.onboarding2;

import com.calvetec.browser.ui.onboarding.SplashActivity;

/**
 * Reached through the object returned by generatedComponent(), at most once per splash activity.
 */
public interface SplashStepCallback {
    void onSplashFinished(SplashActivity splashActivity);
}
