/*
 * Robolectric tests of app start. The application builds its Hilt singleton component, and the
 * splash activity, once injected and resumed, shows its first screen with the web view hidden. The
 * second test opens the terms page inside the splash and checks that the first back only hides
 * that page and a second back finishes the activity.
 */
package com.calvetec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import app.binding.WebViewBinding;
import app.di.SingletonComponentImpl;
import com.calvetec.browser.ui.onboarding.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationBuildsGraphAndSplashShowsFirstScreen() {
        BrowserApplication app = (BrowserApplication) RuntimeEnvironment.getApplication();
        // generatedComponent() is Hilt's accessor for the application's component, so the
        // instanceof check shows the graph was built.
        assertTrue(app.generatedComponent() instanceof SingletonComponentImpl);

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(Lifecycle.State.RESUMED, splash.getLifecycle().getCurrentState());
        // The activity was injected through its Hilt component.
        assertNotNull(splash.networkHelper);
        // Its view model comes from Hilt's factory, with the graph's repository.
        assertNotNull(splash.getViewModel().getRepository());
        WebViewBinding binding = splash.binding;
        // emptyAnimation's parent being the binding root shows that the activity displays the
        // layout the binding inflated.
        assertSame(binding.getRoot(), splash.findViewById(R.id.emptyAnimation).getParent());
        assertEquals(View.VISIBLE, binding.emptyAnimation.getVisibility());
        assertEquals(View.GONE, binding.webView.getVisibility());
    }

    @Test
    public void backFirstClosesTheTermsPageThenLeavesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // showWebPage shows the web view over the splash.
        SplashActivity.showWebPage(splash, Uri.parse("https://example.com/terms"));
        assertEquals(View.VISIBLE, splash.binding.webView.getVisibility());

        // The first back only hides the web view and leaves the activity running.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, splash.binding.webView.getVisibility());
        assertFalse(splash.isFinishing());

        // With the page gone, back falls through and finishes the splash.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
