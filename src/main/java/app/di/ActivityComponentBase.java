/*
 * Abstract base that gathers the interfaces the activity-level component must serve: Hilt's
 * activity, view-model and fragment-builder entry points plus the app's activity, auth and splash
 * callbacks.
 */
package app.di;

import app.auth.base.AuthEntryPoint;
import app.browser.listeners.ActivityCallback;
import app.lifecycle.LifecycleHook;
import app.onboarding2.SplashStepCallback;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.internal.GeneratedComponent, LifecycleHook, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityCallback, AuthEntryPoint,
    SplashStepCallback {
}
