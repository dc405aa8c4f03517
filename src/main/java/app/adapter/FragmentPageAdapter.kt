/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2, one page per entry, returning
 * the fragment instance stored at each position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class FragmentPageAdapter(
    fragmentActivity: FragmentActivity,
    private var fragmentList: ArrayList<Fragment>
) :
       FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
