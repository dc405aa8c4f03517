package app.browser.listeners;

import android.view.MenuItem;
import android.widget.GridView;

import navigation.BottomBar;

/**
 * Shows exactly one of four grids, chosen by the id of the selected bottom-bar item.
 */
public final class TabGridVisibilityListener implements BottomBar.ItemListener {
    public final GridView gridFirst;
    public final GridView gridSecond;
    public final GridView gridThird;
    public final GridView gridFourth;

    public TabGridVisibilityListener(GridView gridfirst, GridView gridsecond, GridView gridthird, GridView gridfourth) {
        gridFirst = gridfirst;
        gridSecond = gridsecond;
        gridThird = gridthird;
        gridFourth = gridfourth;
    }

    @Override
    public final void onItemSelected(MenuItem menuitem) {
        // 0 is View.VISIBLE and 8 is View.GONE. Each branch shows one grid and hides the other
        // three.
        if (menuitem.getItemId() == 2131362632) {
            gridFirst.setVisibility(0);
            gridSecond.setVisibility(8);
            gridThird.setVisibility(8);
            gridFourth.setVisibility(8);
            return;
        }
        if (menuitem.getItemId() == 2131362633) {
            gridFirst.setVisibility(8);
            gridSecond.setVisibility(0);
            gridThird.setVisibility(8);
            gridFourth.setVisibility(8);
            return;
        }
        if (menuitem.getItemId() == 2131362634) {
            gridFirst.setVisibility(8);
            gridSecond.setVisibility(8);
            gridThird.setVisibility(0);
            gridFourth.setVisibility(8);
            return;
        }
        if (menuitem.getItemId() == 2131362635) {
            gridFirst.setVisibility(8);
            gridSecond.setVisibility(8);
            gridThird.setVisibility(8);
            gridFourth.setVisibility(0);
            return;
        } else {
            // Any other item id leaves all four grids as they were.
            return;
        }
    }
}
