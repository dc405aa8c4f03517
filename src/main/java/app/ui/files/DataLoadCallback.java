/*
 * Handles two unrelated callbacks with one pair of captured objects. As a lifecycle Observer it
 * fills the history screen: a null or empty list shows the empty-state layout, and any other list
 * is grouped by calendar day and given to a new HistoryAdapter. As a list listener it hands a
 * MoreActivity size update to the UI thread.
 */
package app.ui.files;

import android.widget.LinearLayout;

import app.util.PageNavigation;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.fragment.HistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.HistoryAdapter;
import app.binding.HomeListBindingBase;
import v4.HistoryEntry;
import app.util.MiscUtils;
import app.callbacks.VideoSizeUpdater;
import com.example.fileexplorer.activity.MoreActivity;
import listeners.ListListener;
import refs.FileSizeRequest;

/**
 * Holds two captured objects that each callback method casts to different types. An instance
 * therefore works only for the callback it was created for. Its library-internal loader branches
 * (ErrorListener, DataLoaders.Loader) are left out: no served package holds their types.
 */
public final class DataLoadCallback implements Observer, ListListener {
    /**
     * Holds the HomeListBindingBase for onChanged and the MoreActivity for onListLoaded.
     */
    public final Object first;
    /**
     * Holds the HistoryFragment for onChanged and the FileSizeRequest for onListLoaded.
     */
    public final Object second;

    public DataLoadCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;

    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List updateHistoryList = (List) obj;
        HomeListBindingBase history_id_1 = (HomeListBindingBase) this.first;
        HistoryFragment historyFragment = (HistoryFragment) this.second;
        Intrinsics.checkNotNullParameter(history_id_1, "$this_apply");
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        // Null and empty lists are handled the same way: the empty state is shown, the list is
        // hidden and the adapter is left as it was.
        if (updateHistoryList == null || updateHistoryList.isEmpty()) {
            LinearLayout linearLayout2 = history_id_1.emptyState.rootView;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "emptyState.lLEmptyState");
            linearLayout2.setVisibility(View.VISIBLE);
            RecyclerView recyclerView2 = history_id_1.listView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvMain");
            recyclerView2.setVisibility(View.GONE);
            return;
        }
        LinearLayout linearLayout3 = history_id_1.emptyState.rootView;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "emptyState.lLEmptyState");
        linearLayout3.setVisibility(View.GONE);
        RecyclerView recyclerView3 = history_id_1.listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "rvMain");
        recyclerView3.setVisibility(View.VISIBLE);
        // A LinkedHashMap keeps the day groups in the order each day first appears in the incoming
        // list, so the adapter gets them in list order.
        Map history = updateHistoryList != null ? new LinkedHashMap() : null;
        if (updateHistoryList != null) {
            // Group the entries by their formatted day
            for (Object obj2 : updateHistoryList) {
                // Entries from the same calendar day share one key and one list. Each new day
                // starts a new list the first time it appears.
                String formatDate = MiscUtils.formatDate(((HistoryEntry) obj2).time, "dd/MM/yyyy");
                Object obj3 = history.get(formatDate);
                if (obj3 == null) {
                    obj3 = new ArrayList();
                    history.put(formatDate, obj3);
                }
                ((List) obj3).add(obj2);
            }
        }
        if (history != null) {
            RecyclerView recyclerView4 = history_id_1.listView;
            // If there is no browser activity host, the list gets a null adapter and shows no
            // rows.
            NewBrowserActivity activity = PageNavigation.browserActivity(historyFragment);
            recyclerView4.setAdapter(activity != null ? new HistoryAdapter(history, historyFragment, activity) : null);
        }
    }

    @Override
    public void onListLoaded(List list) {
        MoreActivity moreActivity = (MoreActivity) first;
        FileSizeRequest videoSize = (FileSizeRequest) second;
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(videoSize, "$videoSize");
        // runOnUiThread runs the update at once if the call is already on the UI thread; otherwise
        // it queues the update there. The update carries the size request, the loaded list and the
        // activity.
        moreActivity.runOnUiThread(new VideoSizeUpdater(videoSize, list, moreActivity));
    }
}
