/*
 * Turns a chip click into a fingerprint-protection toggle. It passes the key
 * "_fingerPrintProtection", the stored text view and four chips to the activity's toggle manager.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.google.android.material.chip.Chip;

public final class FingerprintChipClickListener implements View.OnClickListener {
    public final NewBrowserActivity activity;
    public final TextView textView;
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final Chip fourthChip;

    public FingerprintChipClickListener(NewBrowserActivity newbrowseractivity, TextView textview, Chip chip, Chip chip1 , Chip chip2, Chip chip3) {
        activity = newbrowseractivity;
        textView = textview;
        firstChip = chip;
        secondChip = chip1;
        thirdChip = chip2;
        fourthChip = chip3;
    }

    @Override
    public final void onClick(View view) {
        // refresh runs before toggleSetting on each click, and the manager is fetched from the
        // activity for each call.
        activity.getToggleManager().refresh();
        // The same captured text view and chips are passed every time, so the toggle always
        // updates the widgets given to the constructor.
        activity.getToggleManager().toggleSetting("_fingerPrintProtection", textView, firstChip, secondChip, thirdChip, fourthChip);
    }
}
