/*
 * Click listener used by three adapters and selected by a kind code. Kind 0 opens a bookmark URL
 * in the activity. Kind 1 reports a menu entry to the menu adapter's listeners. Any other kind
 * reports a file-list row to that adapter's item-click handler. The adapter and item must be the
 * types the kind expects, because onClick casts them without checks.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.FileItemActions;

import com.calvetec.browser.data.model.menu.MenuEntity;
import kotlin.jvm.internal.Intrinsics;

import app.component.ShareUtils;

import app.model.FileEntry;

import app.explorer.adapters.FileListAdapter;

import v4.BookmarkItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LinkListAdapter linkListAdapter = (LinkListAdapter) this.adapter;
                BookmarkItem bookmarkItem = (BookmarkItem) this.item;
                Intrinsics.checkNotNullParameter(linkListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bookmarkItem, "$this_with");
                ShareUtils.openLink(linkListAdapter.activity, bookmarkItem.url);
                return;
            case 1:
                MenuAdapter menuAdapter = (MenuAdapter) this.adapter;
                MenuEntity menuEntity = (MenuEntity) this.item;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(menuEntity, "$item");
                menuAdapter.listeners.onMenuItemClick(menuEntity);
                return;
            default:
                FileListAdapter fileListAdapter = (FileListAdapter) this.adapter;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.item;
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                FileItemActions fileItemActions = fileListAdapter.getItemClickListener();
                // The position is read at click time rather than fixed when the row was bound, so
                // it follows insertions and removals made since binding.
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION (-1) is returned while the holder has no valid place in the adapter,
                // such as during a pending removal. In that case the click is dropped instead of
                // indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Object obj = fileListAdapter.getFiles().get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "fileList[holder.adapterPosition]");
                fileItemActions.onItemClick(viewHolder, (FileEntry) obj);
                return;
        }
    }
}
