/*
 * Loads the URL bar's text in the current tab: the text is stripped of blanks at both ends and
 * loaded as typed when URLUtil accepts it, otherwise after ViewUtils.toSearchUrl rewrites it.
 */
package app.browser.listeners;

import android.text.Editable;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

import java.util.Objects;

public final class UrlBarEditorListener implements TextView.OnEditorActionListener {
    public final NewBrowserActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        NewBrowserActivity activity = this.activity;
        EditText urlEditText = activity.urlEditText;
        Editable text;
        if (urlEditText != null) {
            text = urlEditText.getText();
        } else {
            text = null;
        }

        // A null urlEditText gives null text and throws NullPointerException here; actionId is
        // never checked, so every editor action loads.
        Objects.requireNonNull(text);
        String input = String.valueOf(text);
        int startIndex = 0;
        int endIndex = input.length() - 1;
        boolean startFound = false;

        // trim characters up to and including the space from both ends
        while (startIndex <= endIndex) {
            // Blank means a code of 32 or lower; for "  a b " startIndex stops at 2 and endIndex
            // at 4, giving "a b", and empty or all-blank input yields "".
            boolean isBlank = Intrinsics.compare(input.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --endIndex;
            }
        }

        String url = input.subSequence(startIndex, endIndex + 1).toString();
        if (URLUtil.isValidUrl(url)) {
            activity.getCurrentTab().loadUrl(url);
        } else {
            url = ViewUtils.toSearchUrl(activity, url);
            activity.getCurrentTab().loadUrl(url);
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    public UrlBarEditorListener(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
