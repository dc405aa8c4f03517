/*
 * One class serves several callback roles, and each method casts the single `target` field to the
 * type that callback needs. The caller must build it with the target that matches the callback it
 * registers it for, or the cast fails with a ClassCastException. The callbacks it serves are
 * holding a loaded native ad, grouping cursor rows into a map, showing search suggestions,
 * forwarding player state to a listener, and running a store operation.
 */
package app.ads;

import android.view.View;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapter.StringListAdapter;
import eventstore.EventStore;
import eventstore.StoreOperation;
import nativeads.LoadedNativeAd;
import playertracks.TrackSelections;
import refs.ValueHolder;
import sync.SyncGuard;

/**
 * Shared callback implementation; the meaning of the target depends on which callback is invoked.
 */
public final class CallbackAdapter implements LoadedNativeAd.OnLoadedListener, SyncGuard.CriticalSection,
        EventStore.QueryFunction, androidx.lifecycle.x_2, com.google.android.exoplayer2.c_2.b_2 {

    /**
     * The object each callback casts to its own expected type, so one instance serves only one
     * kind of callback.
     */
    public final Object target;

    public CallbackAdapter(Object value) {
        this.target = value;
    }

    /**
     * Stores the ad in the holder and overwrites any earlier value.
     */
    @Override
    public void onAdLoaded(LoadedNativeAd nativeAd) {
        ((ValueHolder) target).value = nativeAd;
    }

    @Override
    public Object apply(Object obj) {
        // Results go into this caller-owned map rather than the return value, so the caller reads
        // the map after the query finishes.
        Map map = (Map) target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Column 0 is the map key. It is autoboxed to Long, so lookups must also use Long
            // keys.
            long collectionId = cursor.getLong(0);
            Set entries = (Set) map.get(collectionId);
            // The set for a key is created the first time that key appears, so rows sharing a key
            // accumulate in one set.
            if (entries == null) {
                entries = new HashSet();
                map.put(collectionId, entries);
            }

            String term = cursor.getString(1);
            String url = cursor.getString(2);

            EventStore.MetadataEntry entry = new EventStore.MetadataEntry(term, url);
            entries.add(entry);
        }

        // Always returns null, because the map holds the output.
        return null;
    }

    @Override
    public void e(Object obj) {
        NewBrowserActivity activity = (NewBrowserActivity) target;
        final List suggestions = (List) obj;
        // The list is hidden when there is nothing to show or the search field has lost focus, so
        // results that arrive late never appear under an unfocused field.
        if (suggestions == null || suggestions.isEmpty() || !activity.getBinding().searchLayout.searchInput.isFocused()) {
            RecyclerView rvSuggestions = activity.getBinding().rvSuggestions;
            rvSuggestions.setVisibility(View.GONE);
            return;
        }
        RecyclerView rvSuggestions2 = activity.getBinding().rvSuggestions;
        rvSuggestions2.setVisibility(View.VISIBLE);
        StringListAdapter stringListAdapter = activity.suggestionsAdapter;
        // The adapter's items are replaced wholesale and then the whole list is redrawn.
        stringListAdapter.items.clear();
        stringListAdapter.items.addAll(suggestions);
        stringListAdapter.notifyDataSetChanged();
    }

    @Override
    public void c(com.google.android.exoplayer2.i.b_2 eventListener) {
        com.google.android.exoplayer2.h_2 playerInfo = ((com.google.android.exoplayer2.e_2.b_2) this.target).A;
        eventListener.D(playerInfo.h, (TrackSelections) playerInfo.i.c);
    }

    @Override
    public Object getResult() {
        // Runs the operation synchronously and returns its result unchanged.
        return ((StoreOperation) this.target).execute();
    }
}
