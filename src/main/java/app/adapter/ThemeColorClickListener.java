/*
 * Click listener for a theme-color swatch that keeps single selection in the shared ThemeColors
 * list. It clears the clicked flag on every entry and sets it only on the entry at the stored
 * position. It then redraws the adapter and hands the captured model to the adapter's colors
 * consumer.
 */
package app.adapter;

import android.view.View;

import com.calvetec.browser.data.model.appearance.ThemeColorModel;
import kotlin.jvm.internal.Intrinsics;

import app.settings.ThemeColors;

import java.util.Iterator;

public final class ThemeColorClickListener implements View.OnClickListener {
    public final int position;
    public final ThemeColorAdapter adapter;
    public final ThemeColorModel model;

    public ThemeColorClickListener(int position, ThemeColorAdapter themeColorAdapter, ThemeColorModel themeColorModel) {
        this.position = position;
        this.adapter = themeColorAdapter;
        this.model = themeColorModel;
    }

    public final void onClick(View view) {
        int position = this.position;
        ThemeColorAdapter themeColorAdapter = this.adapter;
        ThemeColorModel themeColorModel = this.model;
        Intrinsics.checkNotNullParameter(themeColorAdapter, "this$0");
        Intrinsics.checkNotNullParameter(themeColorModel, "$it");
        ThemeColors instance = ThemeColors.INSTANCE;
        Iterator iterator = ThemeColors.themeColors.iterator();
        // Clearing all flags first leaves at most one entry selected. With three colors and a
        // click at position 2, the flags end as false, false, true.
        while (iterator.hasNext()) {
            ((ThemeColorModel) iterator.next()).setClicked(false);
        }
        ThemeColors sameInstance = ThemeColors.INSTANCE;
        ((ThemeColorModel) ThemeColors.themeColors.get(position)).setClicked(true);
        // Every row is rebound because the previously selected row also changed and is not tracked
        // separately.
        themeColorAdapter.notifyDataSetChanged();
        themeColorAdapter.colors.accept(themeColorModel);
    }
}
