/*
 * Holds the open tabs in one static list. Each accessor is synchronized on the class, so calls
 * made through them do not overlap.
 */
package app.browser.clients;

import android.content.Context;

import com.calvetec.browser.data.model.tabs.TabsEntity;

import java.util.ArrayList;
import java.util.List;

/** The open tabs, in the order they were opened. */
public final class TabManager {
    /**
     * Only the methods below take the class lock. Code that uses this list directly does not take
     * it.
     */
    public static final List<TabController> tabs = new ArrayList<>();
    /** Where the tabs' prefs (tabsCache) are written. */
    public static Context context;

    public static synchronized int indexOf(TabController tab) {
        return tabs.indexOf(tab);
    }

    public static synchronized int size() {
        return tabs.size();
    }

    public static synchronized TabController get(int index) {
        return tabs.get(index);
    }

    /**
     * Copies each tab's entity, in tab order, into a new list. With no tabs, the list is empty.
     */
    public static synchronized List<TabsEntity> entities() {
        List<TabsEntity> list = new ArrayList<>();
        for (TabController tab : tabs) {
            list.add(tab.getEntity());
        }
        return list;
    }
}
