/*
 * On click, clears the browser activity's permission chip selection and then selects the cookies
 * permission. It hands the view model the status text view and the four chips given at
 * construction. It matches the JavaScript listener in shape, and only the permission key differs.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.Chip;

public final class CookiesChipClickListener implements View.OnClickListener {

    public final NewBrowserActivity activity;
    public final TextView statusView;
    public final Chip chipOne;
    public final Chip chipTwo;
    public final Chip chipThree;
    public final Chip chipFour;

    public CookiesChipClickListener(NewBrowserActivity activity, TextView statusView, Chip chipOne, Chip chipTwo,
                                    Chip chipThree, Chip chipFour) {
        this.activity = activity;
        this.statusView = statusView;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
    }

    @Override
    public void onClick(View it) {
        NewBrowserActivity this$0 = activity;
        TextView statusTextView = statusView;
        Chip chipOne = this.chipOne;
        Chip chipTwo = this.chipTwo;
        Chip chipThree = this.chipThree;
        Chip chipFour = this.chipFour;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // resetSelection runs before selectPermission, so the earlier selection is cleared before
        // the "_cookies" key is applied to the chips.
        this$0.getViewModel().resetSelection();
        this$0.getViewModel().selectPermission("_cookies", statusTextView, chipOne, chipTwo, chipThree, chipFour);
    }
}
