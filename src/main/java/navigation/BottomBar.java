package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The overview's bottom bar (tabs, start sites, bookmarks, history, more) and the overflow menu's page bar; a tap on an item goes to its listener. */
public class BottomBar extends BottomNavigationView {
    public interface ItemListener {
        void onItemSelected(MenuItem item);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemListener(ItemListener listener) {
        setOnNavigationItemSelectedListener(item -> {
            listener.onItemSelected(item);
            return true;
        });
    }
}
