/*
 * Drives the overview screen from bottom-bar selections. Three items each load a list from
 * SyncRequestBuilder (grid table, bookmarks, history) into a fresh adapter on the shared ListView.
 * One item shows the activity's grid container instead, and one opens an overflow PopupMenu. Each
 * list branch hides the grid container, stores the item id in pageCounter, sets the overview icon
 * and title, and wires click and long-click listeners over the same list the adapter shows. The
 * title stored in activity.overviewTitle is what ViewModeDialogListener compares later to decide
 * what to clear. Every use of listView and gridContainer is null-checked.
 */
package app.browser.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import app.browser.database.SyncItem;
import app.browser.database.SyncRequestBuilder;
import navigation.BottomBar;
import popup.OverviewPopupListener;
import views.BaseSuggestionAdapter;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewModeMenuListener implements BottomBar.ItemListener {
    public final NewBrowserActivity activity;
    public final ListView listView;
    /**
     * Supplied by the caller and also handed to the popup's dismiss listener. The list and grid
     * branches set it, while the popup branch leaves it unchanged.
     */
    public final AtomicInteger pageCounter;

    public ViewModeMenuListener(NewBrowserActivity newbrowseractivity, ListView listview, AtomicInteger atomicinteger) {
        activity = newbrowseractivity;
        listView = listview;
        pageCounter = atomicinteger;
    }

    @Override
    public final void onItemSelected(MenuItem menuitem) {
        if (menuitem.getItemId() == 2131362633) {

            // gridContainer is checked before use, so a layout without it still gets its list
            // shown.
            if(activity.gridContainer!=null){
                activity.gridContainer.setVisibility(View.GONE);
            }
            if(listView!=null)
            listView.setVisibility(View.VISIBLE);
            activity.overviewIcon.setImageResource(2131231235);
            activity.overviewTitle = activity.getString(2131951830);
            // pageCounter holds the last selected item id, not a count. The overflow popup's
            // dismiss step selects it again.
            pageCounter.set(2131362633);
            // The database is opened, queried and closed within this branch, so the list is
            // fetched once for each selection of the item.
            SyncRequestBuilder databaseadapter = new SyncRequestBuilder(activity.activityContext);
            databaseadapter.open(false);
            // The activity's current listFilter is read at selection time, so changing the filter
            // takes effect the next time the item is selected.
            List<SyncItem> list = databaseadapter.listGrid(activity.listFilter);
            databaseadapter.close();
            // A new adapter replaces activity.adapter on every selection, and the adapter is
            // notified even when listView is null.
            activity.adapter = new BaseSuggestionAdapter(activity.activityContext, list);

            if(listView!=null)
            listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
           if( listView!=null)
            listView.setOnItemClickListener(new RecordItemClickListener(list, activity, 1));

           if( listView!=null)
            listView.setOnItemLongClickListener(new GridItemLongClickListener(list, activity));

        } else if (menuitem.getItemId() == 2131362634) {

            if(activity.gridContainer!=null)
                activity.gridContainer.setVisibility(View.GONE);
            if(listView!=null)
                listView.setVisibility(View.VISIBLE);
            activity.overviewIcon.setImageResource(2131231203);
            activity.overviewTitle = activity.getString(2131951828);
            pageCounter.set(2131362634);
            SyncRequestBuilder databaseadapter1 = new SyncRequestBuilder(activity.activityContext);
            databaseadapter1.open(false);
            // Bookmarks are the only list that takes a second filter: the flag and value come from
            // the activity along with listFilter.
            List<SyncItem> list1 = databaseadapter1.listBookmarks(activity.listFilter, activity.bookmarkFilterEnabled, activity.bookmarkFilter);
            databaseadapter1.close();
            activity.adapter = new BaseSuggestionAdapter(activity.activityContext, list1);
            if(listView!=null)
                listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            // The flag is reset after one load, so a filtered bookmark view lasts for this
            // selection only. The next selection lists with the flag false unless something sets
            // it again.
            activity.bookmarkFilterEnabled = false;
            if(listView!=null)
                listView.setOnItemClickListener(new ListUrlClickListener(list1, activity));
            if(listView!=null)
                listView.setOnItemLongClickListener(new BookmarkItemLongClickListener(activity, list1));

        } else if (menuitem.getItemId() == 2131362635) {


            if(activity.gridContainer!=null)
                activity.gridContainer.setVisibility(View.GONE);
            if(listView!=null)
                listView.setVisibility(View.VISIBLE);

            activity.overviewIcon.setImageResource(2131231213);

            activity.overviewTitle = activity.getString(2131951829);
            // Like the other list branches, the id is stored before the query, so pageCounter is
            // updated even if the database call then throws.
            pageCounter.set(2131362635);
            SyncRequestBuilder databaseadapter2 = new SyncRequestBuilder(activity.activityContext);
            databaseadapter2.open(false);
            List<SyncItem> list2 = databaseadapter2.listHistory();
            databaseadapter2.close();
            // History uses SuggestionAdapter (its rows show an arrow), and listHistory takes no
            // filter.
            activity.adapter = new SuggestionAdapter( list2,activity.activityContext);
            if(listView!=null)
                listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            if(listView!=null)
                listView.setOnItemClickListener(new HistoryUrlClickListener(list2, activity));
            if(listView!=null)
                listView.setOnItemLongClickListener(new HistoryItemLongClickListener(activity, list2));
        } else if (menuitem.getItemId() == 2131362636) {

            // The popup is always anchored to the bottom-bar view with id 2131362634, whichever
            // item is currently selected.
            View view = activity.bottomBar.findViewById(2131362634);
            PopupMenu popup = new PopupMenu(activity, view);
            // The menu resource is chosen from the bottom bar's selected id rather than from
            // pageCounter. If none of the four ids match, the popup is shown with no inflated
            // items.
            if (activity.bottomBar.getSelectedItemId() == 2131362633) {
                popup.inflate(2131623946);
            } else if (activity.bottomBar.getSelectedItemId() == 2131362634) {
                popup.inflate(2131623944);
            } else if (activity.bottomBar.getSelectedItemId() == 2131362635) {
                popup.inflate(2131623945);
            } else if (activity.bottomBar.getSelectedItemId() == 2131362632) {
                popup.inflate(2131623947);
            }

            popup.setOnMenuItemClickListener(new OverviewPopupListener(activity));
            popup.show();
            // The dismiss listener is attached after show(), which is still early enough to catch
            // the popup's later dismissal. It shares pageCounter with this listener.
            popup.setOnDismissListener(new MultiCallbackListener(pageCounter, activity));

        } else if (menuitem.getItemId() == 2131362632) {
            // The grid branch stores its id but leaves the icon, title and adapter alone, so
            // overviewTitle keeps the last list page's value while the grid is showing.
            pageCounter.set(2131362632);

            if(activity.gridContainer!=null)
                activity.gridContainer.setVisibility(View.VISIBLE);
            if(listView!=null)
                listView.setVisibility(View.GONE);
        }
    }
}
