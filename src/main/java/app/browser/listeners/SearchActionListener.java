/*
 * Handles the done action of the search box: logs the typed query to Firebase Analytics as a
 * "main_search_box" event, then hands the same text to the activity's performSearch.
 */
package app.browser.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;
import analytics.Analytics;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final NewBrowserActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        NewBrowserActivity activity = this.activity;
        // Any other action id leaves handled false, so the editor falls back to its default
        // handling.
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            handled = true;
            Editable text = activity.getBinding().appBar.searchInput.getText();
            Bundle bundle = new Bundle();
            bundle.putString("query", text.toString());

            // Missing analytics setup throws UninitializedPropertyAccessException, which the catch
            // below only prints, so a logging failure never stops the search.
            try {
                if (Analytics.sAppContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sAppContext");
                    throw null;
                }
                FirebaseAnalytics analytics = Analytics.mFirebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
                analytics.logEvent("main_search_box", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The search runs after logging, with the same text, whether or not the event was
            // recorded.
            activity.performSearch(text.toString());
        }

        return handled;
    }

    public SearchActionListener(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
