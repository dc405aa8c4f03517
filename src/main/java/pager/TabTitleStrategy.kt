/*
 * Gives each tab of the media screen's pager the activity's title at the same position, whenever
 * the mediator builds or rebuilds the tabs.
 */
package pager

import com.example.fileexplorer.activity.MediaActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the media screen's tabs from its titles. */
class TabTitleStrategy(private val activity: MediaActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.tabTitles[position]
    }
}
