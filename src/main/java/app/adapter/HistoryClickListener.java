/*
 * Handles clicks for two unrelated views, with the branch chosen by the kind field set at
 * construction. Kind 0 treats primary as a history row's data and secondary as its adapter. It
 * opens a popup menu whose item clicks go to HistoryMenuItemClickListener. Any other kind treats
 * primary as the home fragment and secondary as its remote-config list. It flips the fragment's
 * isLoaded flag to enter or leave an edit mode for the quick-access grid. Both branches cast the
 * untyped fields, so a kind that does not match the objects passed fails with a
 * ClassCastException.
 */
package app.adapter;

import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.calvetec.browser.R;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import app.binding.HomeScreenBindingBase;

import java.util.ArrayList;

import v4.HistoryEntry;

public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 builds a history row menu, and any other value runs the
     * home edit toggle.
     */
    public final int kind;
    /**
     * Kept untyped so one class serves both branches; their real types are fixed by kind, as the
     * casts in onClick show.
     */
    public final Object primary;
    public final Object secondary;

    public HistoryClickListener(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        // Starts false so the flag ends as the inverse of isLoaded: true when isLoaded was false,
        // false when it was true.
        boolean editMode = false;
        switch (this.kind) {
            case 0:
                HistoryAdapter.HistoryData historyData = (HistoryAdapter.HistoryData) this.primary;
                HistoryAdapter historyAdapter = (HistoryAdapter) this.secondary;
                Intrinsics.checkNotNullParameter(historyData, "$this_with");
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                HistoryEntry historyEntry = historyData.getHistoryEntity();
                // A row without a history entry gets no menu, so the click does nothing.
                if (historyEntry != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // The popup is anchored to the clicked view itself.
                    PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    Intrinsics.checkNotNullExpressionValue(menuInflater, "popupMenu.menuInflater");
                    // The menu listener receives the entry's url, the adapter through which it
                    // reaches the activity and the delete callback, and the entry itself.
                    popupMenu.setOnMenuItemClickListener(new HistoryMenuItemClickListener(historyEntry.url, historyAdapter, historyEntry));
                    menuInflater.inflate(R.menu.menu_history_item, popupMenu.getMenu());
                    popupMenu.show();
                    return;
                }
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.primary;
                ArrayList<?> list = (ArrayList<?>) this.secondary;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$remoteConfigList");
                // isLoaded doubles as the edit-mode flag. Example: isLoaded false gives editMode
                // true, which is stored back, so the next click reads true and leaves edit mode.
                if (!homeFragment.isLoaded) {
                    editMode = true;
                }
                homeFragment.isLoaded = editMode;
                // Only the items after the remote-config entries get their delete state toggled.
                if (editMode) {
                    ((HomeScreenBindingBase) homeFragment.getBinding()).editButton.setText("Cancel");
                    QuickAccessAdapter quickAccessAdapter = homeFragment.quickAdapter;
                    // quickAdapter is a late-initialized property; reading it before it is set
                    // makes the Kotlin runtime throw, so the throw null below is never reached.
                    if (quickAccessAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quickAdapter");
                        throw null;
                    }
                    ViewGroup recyclerView = ((HomeScreenBindingBase) homeFragment.getBinding()).quickRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.quickRecyclerView");
                    // The range starts at the size of the remote-config list. Example: 3 remote
                    // entries and 8 adapter items toggle positions 3 to 7.
                    int size = list.size();
                    int childCount = quickAccessAdapter.list.size();
                    while (size < childCount) {
                        recyclerView.getChildAt(size);
                        quickAccessAdapter.list.get(size).setDeleteEnabled(true);
                        // Each changed position is rebound so its row shows the new delete flag.
                        quickAccessAdapter.notifyItemChanged(size);
                        size++;
                    }
                    return;
                }
                ((HomeScreenBindingBase) homeFragment.getBinding()).editButton.setText("Edit");
                QuickAccessAdapter quickAccessAdapter2 = homeFragment.quickAdapter;
                if (quickAccessAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quickAdapter");
                    throw null;
                }
                ViewGroup recyclerView2 = ((HomeScreenBindingBase) homeFragment.getBinding()).quickRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.quickRecyclerView");
                // If the remote list is as long as the adapter list or longer, the loop runs zero
                // times and only the button label changes.
                int size2 = list.size();
                int childCount2 = quickAccessAdapter2.list.size();
                while (size2 < childCount2) {
                    recyclerView2.getChildAt(size2);
                    quickAccessAdapter2.list.get(size2).setDeleteEnabled(false);
                    quickAccessAdapter2.notifyItemChanged(size2);
                    size2++;
                }
                return;
        }
    }
}
