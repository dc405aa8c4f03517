package app.di;

import app.auth.base.AuthEntryPoint;
import app.browser.listeners.ActivityCallback;
import app.lifecycle.LifecycleHook;
import app.onboarding2.SplashStepCallback;

/**
 * ActivityComponentImpl extends this and implements every inherited callback, some as no-ops.
 */
public abstract class ActivityComponentBase implements lg.a_2, LifecycleHook, jg.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2, ActivityCallback, AuthEntryPoint,
    SplashStepCallback {
}
