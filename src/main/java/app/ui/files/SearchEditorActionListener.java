/*
 * Handles the done action of the home search box. It turns the typed text into a search URL, logs
 * the raw query to Firebase Analytics, and opens the URL or search in the home fragment.
 */
package app.ui.files;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.Analytics;
import app.util.ViewUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final HomeFragment fragment;

    public SearchEditorActionListener(EditText editText, HomeFragment homeFragment) {
        this.editText = editText;
        this.fragment = homeFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText link = this.editText;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(link, "$this_apply");
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE; any other action returns false, so the editor's default
        // handling runs.
        if (i != 6) {
            return false;
        }
        Editable editText = link.getText();
        // The URL is built with the fragment's context, so the fragment must be attached;
        // otherwise requireContext throws.
        String str = ViewUtils.toSearchUrl(homeFragment.requireContext(), editText.toString());
        Bundle bundle = new Bundle();
        bundle.putString("query", editText.toString());
        // Logging failures are caught and printed here, including the exception thrown for an
        // unset analytics field, so the search below still runs.
        try {
            Context context = Analytics.sAppContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sAppContext");
                throw null;
            }
            FirebaseAnalytics firebaseAnalytics = Analytics.mFirebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("main_search_box", bundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The method receives both the converted URL and the raw typed text.
        HomeFragment.openUrlOrSearch(homeFragment, str, editText.toString());
        // Returning true tells the editor that this listener handled the action.
        return true;
    }
}
