/*
 * On a click, clears the current tab's chips and then has that tab fill the text view and four
 * chips for the "_location" key.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.google.android.material.chip.Chip;

public final class LocationChipClickListener implements View.OnClickListener {
    public final NewBrowserActivity activity;
    public final TextView textView;
    public final Chip chipFirst;
    public final Chip chipSecond;
    public final Chip chipThird;
    public final Chip chipFourth;

    @Override
    public final void onClick(View view) {
        NewBrowserActivity activity = this.activity;
        TextView textView = this.textView;
        Chip chipFirst = this.chipFirst;
        Chip chipSecond = this.chipSecond;
        Chip chipThird = this.chipThird;
        Chip chipFourth = this.chipFourth;
        // resetChips runs first so setChips starts from cleared chips.
        activity.getCurrentTab().resetChips();
        // getCurrentTab is called at click time, so the chips go to whichever tab is current then,
        // not the one current when the listener was built.
        activity.getCurrentTab().setChips("_location", textView, chipFirst, chipSecond, chipThird, chipFourth);
    }

    public LocationChipClickListener(NewBrowserActivity activity, TextView textView, Chip chipFirst, Chip chipSecond, Chip chipThird, Chip chipFourth) {
        this.activity = activity;
        this.textView = textView;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
    }
}
