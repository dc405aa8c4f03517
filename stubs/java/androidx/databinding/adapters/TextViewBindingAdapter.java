// Stand-in for the androidx data binding runtime, which the registry does not serve (see README "Stand-ins").
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for androidx.databinding:databinding-adapters' TextViewBindingAdapter, which is not served
 * here: sets a bound text only when it differs from what the view shows (null shows as empty).
 */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }
}
