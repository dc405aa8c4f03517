/*
 * Handles clicks on buttons of the browser activity, one instance per button, with the
 * constructor's $r8$classId choosing the action. A value of 0 starts AuthBaseFragment as an
 * activity, and 1 forwards to the activity's menu-button handler. A value of 2 moves the pager to
 * page 1 and logs an analytics event. Any other value shows page 3 and logs a bookmark click.
 * Every branch acts only on the activity passed in.
 */
package app.browser.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.AuthBaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.Analytics;
import app.listeners.HomeMenuDialogFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final NewBrowserActivity f$0;

    public MenuClickListener(NewBrowserActivity newBrowserActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = newBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        NewBrowserActivity newBrowserActivity = this.f$0;
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                newBrowserActivity.startActivity(new Intent(newBrowserActivity.getApplicationContext(), AuthBaseFragment.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                newBrowserActivity.onMenuButtonClick();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                // Runs only when the pager is not already on page 1, so tapping again while on
                // that page does nothing and logs no repeat event.
                if (newBrowserActivity.getBinding().pager.getCurrentItem() != 1) {
                    newBrowserActivity.showPage(1);
                    Bundle bundle = new Bundle();
                    try {
                        // Both analytics fields must be set before logging. If either is null, a
                        // Kotlin uninitialized-property exception is thrown and caught below,
                        // which prints the trace and returns; the page switch above still stands
                        // and the click does not crash.
                        if (Analytics.sAppContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sAppContext");
                            throw null;
                        } else if (Analytics.mFirebaseAnalytics != null) {
                            FirebaseAnalytics firebaseAnalytics = Analytics.mFirebaseAnalytics;
                            firebaseAnalytics.logEvent("main_bottomnav_filemanager", bundle);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                int defaultIndex = HomeMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(newBrowserActivity, "$activity");
                newBrowserActivity.showPage(3);
                // Unlike case 2, this logs through Analytics.INSTANCE with a source label, and it
                // runs even when page 3 is already showing.
                Analytics.INSTANCE.logEvent("bookmark_clicked", "home_menu_dialog");
                return;
        }
    }
}
