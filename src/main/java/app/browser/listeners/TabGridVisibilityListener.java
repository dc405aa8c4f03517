/*
 * Keeps exactly one of four grid views visible, driven by bottom-bar selections. Four item ids map
 * to the grids in constructor order: 2131362632 to the first, 2131362633 to the second, 2131362634
 * to the third and 2131362635 to the fourth. Any other id leaves every grid as it was.
 */
package app.browser.listeners;

import android.view.View;

import android.view.MenuItem;
import android.widget.GridView;

import navigation.BottomBar;

public final class TabGridVisibilityListener implements BottomBar.ItemListener {
    /**
     * The four grids are fixed at construction. Passing them in a different order changes which
     * item shows which grid, because the mapping is purely positional.
     */
    public final GridView gridFirst;
    public final GridView gridSecond;
    public final GridView gridThird;
    public final GridView gridFourth;

    /**
     * Null grids are not checked, so a null argument throws a NullPointerException when its item
     * is selected.
     */
    public TabGridVisibilityListener(GridView gridfirst, GridView gridsecond, GridView gridthird, GridView gridfourth) {
        gridFirst = gridfirst;
        gridSecond = gridsecond;
        gridThird = gridthird;
        gridFourth = gridfourth;
    }

    @Override
    public final void onItemSelected(MenuItem menuitem) {
        // Each branch shows one grid and hides the other three.
        if (menuitem.getItemId() == 2131362632) {
            gridFirst.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden grids take no layout space at all.
            gridSecond.setVisibility(View.GONE);
            gridThird.setVisibility(View.GONE);
            gridFourth.setVisibility(View.GONE);
            return;
        }
        if (menuitem.getItemId() == 2131362633) {
            gridFirst.setVisibility(View.GONE);
            gridSecond.setVisibility(View.VISIBLE);
            gridThird.setVisibility(View.GONE);
            gridFourth.setVisibility(View.GONE);
            return;
        }
        if (menuitem.getItemId() == 2131362634) {
            gridFirst.setVisibility(View.GONE);
            gridSecond.setVisibility(View.GONE);
            gridThird.setVisibility(View.VISIBLE);
            gridFourth.setVisibility(View.GONE);
            return;
        }
        if (menuitem.getItemId() == 2131362635) {
            gridFirst.setVisibility(View.GONE);
            gridSecond.setVisibility(View.GONE);
            gridThird.setVisibility(View.GONE);
            gridFourth.setVisibility(View.VISIBLE);
            return;
        } else {
            // An unmatched id, such as one added to the menu later, returns without touching
            // visibility, so the previously shown grid stays up.
            return;
        }
    }
}
