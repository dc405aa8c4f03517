package navigation

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The overflow menu's page bar: Material's bottom navigation, telling its ItemListener the page picked. */
class BottomBar(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {
    fun interface ItemListener {
        fun onItemSelected(menuitem: MenuItem)
    }

    fun setItemListener(listener: ItemListener) = setOnNavigationItemSelectedListener { listener.onItemSelected(it); true }
}
