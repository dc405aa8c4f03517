/*
 * When the dialog button is pressed, deletes one record shown in the activity's overview list. It
 * reads the SyncItem at the stored position and opens the store. It deletes that URL under a
 * category chosen by matching overviewTitle against three string resources, then closes the store.
 * Finally it removes the item from the in-memory list and refreshes the adapter.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.widget.BaseAdapter;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import views.BaseSuggestionAdapter;
import app.browser.database.SyncItem;
import app.browser.database.SyncRequestBuilder;

import java.util.ArrayList;

public final class HistoryRecordDeleteListener implements DialogInterface.OnClickListener {

    /**
     * A raw list shared with the adapter. Its elements must be SyncItem, or the cast in onClick
     * throws ClassCastException.
     */
    public final ArrayList recordList;
    public final int position;
    public final NewBrowserActivity activity;
    public final BaseSuggestionAdapter adapter;

    public HistoryRecordDeleteListener(ArrayList recordList, int position,
                                       NewBrowserActivity activity, BaseSuggestionAdapter adapterRecord) {
        this.recordList = recordList;
        this.position = position;
        this.activity = activity;
        this.adapter = adapterRecord;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ArrayList recordList = this.recordList;
        int position = this.position;
        NewBrowserActivity dialogActivity = this.activity;
        BaseAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(recordList, "$recordList");
        Intrinsics.checkNotNullParameter(dialogActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapterRecord");
        // position must still be in range when the button is pressed, or get throws
        // IndexOutOfBoundsException.
        Object item = recordList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "recordList[location]");
        SyncItem currentRecord = (SyncItem) item;
        SyncRequestBuilder historyDBHelper = new SyncRequestBuilder(dialogActivity.context);
        historyDBHelper.open(true);
        // If overviewTitle matches none of the three titles, no delete is issued, yet the item is
        // still removed from the list and the adapter refreshed below.
        if (Intrinsics.areEqual(dialogActivity.overviewTitle, dialogActivity.getString(2131951830))) {
            historyDBHelper.delete(currentRecord.url, "GRID");
        } else if (Intrinsics.areEqual(dialogActivity.overviewTitle, dialogActivity.getString(2131951828))) {
            historyDBHelper.delete(currentRecord.url, "BOOKAMRK");
        } else if (Intrinsics.areEqual(dialogActivity.overviewTitle, dialogActivity.getString(2131951829))) {
            historyDBHelper.delete(currentRecord.url, "HISTORY");
        }
        historyDBHelper.close();
        recordList.remove(position);
        adapter.notifyDataSetChanged();
    }
}
