/*
 * Drives the splash screen's secondary progress bar and percentage label from an animated integer
 * value. When the bar reaches 100 and the ad has been dismissed, it schedules a DelayedTask in
 * mode 1 on the main looper to run after 500 ms.
 */
package app.onboarding2;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.WebViewBinding;
import app.tasks.DelayedTask;

import com.calvetec.browser.ui.onboarding.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;

    public SplashProgressListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SplashActivity splashActivity = activity;
        int index = SplashActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(animation, "animation");
        ProgressBar progressBar = ((WebViewBinding) splashActivity.getBinding()).secondaryProgress;
        Object object = animation.getAnimatedValue();
        Intrinsics.checkNotNull(object);
        // The animator must produce Integer values; a null value fails checkNotNull, and any other
        // type fails the cast.
        progressBar.setProgress(((Integer) object).intValue());
        TextView textView = ((WebViewBinding) splashActivity.getBinding()).titleText;
        Object object2 = animation.getAnimatedValue();
        Intrinsics.checkNotNull(object2);
        // Example: an animated value of 42 gives "42% " followed by the string resource's text.
        textView.setText(((Integer) object2).intValue() + "% " + splashActivity.getString(2131952988));
        if (((WebViewBinding) splashActivity.getBinding()).secondaryProgress.getProgress() == 100 && splashActivity.adDismissed) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(splashActivity, 1), 500L);
        }
    }
}
