/*
 * Long-pressing a history row takes the SyncItem at that position and opens the activity's item
 * options for its title and URL. It also passes along the activity's adapter, the same list and
 * the position.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import views.BaseSuggestionAdapter;
import app.browser.database.SyncItem;

public final class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final NewBrowserActivity activity;
    public final List<SyncItem> list;

    /**
     * The list is indexed by the row position, so it must be the list backing the AdapterView; it
     * is also cast to ArrayList when forwarded, which fails for other List types.
     */
    public HistoryItemLongClickListener(NewBrowserActivity newBrowserActivity, List<SyncItem> list) {
        this.activity = newBrowserActivity;
        this.list = list;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i2, long j) {
        NewBrowserActivity newBrowserActivity = this.activity;
        List<SyncItem> list = this.list;
        Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        String str = list.get(i2).title;
        // Kotlin's checks throw if the item's title or url is null, before any options are shown.
        Intrinsics.checkNotNullExpressionValue(str, "list[position].title");
        String str2 = list.get(i2).url;
        Intrinsics.checkNotNullExpressionValue(str2, "list[position].url");
        BaseSuggestionAdapter adapter = newBrowserActivity.adapter;
        if (adapter != null) {
            newBrowserActivity.showItemOptions(str, str2, adapter, (ArrayList) list, i2);
            return true;
        }
        // An unset adapter raises Kotlin's uninitialized-property exception; the following throw
        // null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
