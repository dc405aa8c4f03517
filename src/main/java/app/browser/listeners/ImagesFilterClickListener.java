package app.browser.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.Chip;

/**
 * Switches the filter settings to the "_images" group. The text view and four chips are captured
 * at construction, so every click reuses the same views.
 */
public final class ImagesFilterClickListener implements View.OnClickListener {

    public final NewBrowserActivity activity;
    public final TextView textView;
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final Chip fourthChip;

    public ImagesFilterClickListener(NewBrowserActivity newBrowserActivity, TextView textView, Chip chip, Chip chip2, Chip chip3, Chip chip4) {
        this.activity = newBrowserActivity;
        this.textView = textView;
        this.firstChip = chip;
        this.secondChip = chip2;
        this.thirdChip = chip3;
        this.fourthChip = chip4;
    }

    @Override
    public final void onClick(View view) {
        NewBrowserActivity newBrowserActivity = this.activity;
        TextView textView = this.textView;
        Chip chip = this.firstChip;
        Chip chip2 = this.secondChip;
        Chip chip3 = this.thirdChip;
        Chip chip4 = this.fourthChip;
        Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
        // Clears the current selection first, so the "_images" filter is applied to an empty
        // selection.
        newBrowserActivity.getFilterSettings().resetSelection();
        newBrowserActivity.getFilterSettings().applyFilter("_images", textView, chip, chip2, chip3, chip4);
    }
}
