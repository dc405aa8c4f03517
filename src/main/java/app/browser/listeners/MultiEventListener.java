/*
 * One class serves two owners: as a TabLayoutMediator strategy it titles each tab from
 * WhatsappActivity.tabTitles and moves the pager, and as a lifecycle Observer it paints
 * NewBrowserActivity's bookmark icon from a count. Each method casts owner to its own type, so a
 * mismatched owner throws ClassCastException.
 */
package app.browser.listeners;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.example.fileexplorer.activity.WhatsappActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MultiEventListener implements androidx.lifecycle.Observer, TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;

    public MultiEventListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        WhatsappActivity activity = (WhatsappActivity) this.owner;
        // position indexes tabTitles directly, so the array needs an entry for every page.
        tab.setText(activity.tabTitles[position]);
        ViewPager2 viewPager = activity.viewPager;
        // A null pager or a tab without a valid position skips the page change; true asks for a
        // smooth scroll.
        if (viewPager != null && tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
            viewPager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    public final void onChanged(Object value) {
        NewBrowserActivity activity = (NewBrowserActivity) this.owner;
        Integer count = (Integer) value;
        // A null count is ignored and leaves the icon and isBookmarked as they are.
        if (count != null) {
            int intValue = count;
            // The count is CheckBookmarkedAction's (the page's bookmarks); the icon is the menu card's
            // bookmark icon, which BookmarkClickListener paints and whose flag it reads.
            ImageView menuIcon = activity.getBinding().navigation.iconOne;
            boolean active = false;
            // Only exactly zero restores the default colour and no background; any other count,
            // such as 2, shows the bookmarked look.
            if (intValue == 0) {
                menuIcon.setBackgroundResource(0);
                menuIcon.setColorFilter(activity.defaultColor, PorterDuff.Mode.SRC_IN);
            } else {
                active = true;
                menuIcon.setBackgroundResource(2131230834);
                menuIcon.setColorFilter(activity.bookmarkedColor, PorterDuff.Mode.SRC_IN);
            }

            activity.isBookmarked = active;
        }
    }
}
