/*
 * Lists folders, each as a FileEntry, showing its name and how many files it holds, with a name
 * filter. Filtering builds a list from allItems off the UI thread and replaces items on it. Taps
 * go to FolderClickListener, which passes the entry at the row's current position to the base
 * adapter's resultCallback.
 */
package app.explorer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.component.FontHolder;
import app.model.FileEntry;

public final class FolderAdapter extends BaseMediaAdapter<FileEntry> implements Filterable {
    /**
     * Created once in the constructor as an inner Filter reading this adapter's allItems and
     * items.
     */
    public final Filter filter;

    public FolderAdapter(Context context) {
        super(context, new ArrayList());
        this.filter = new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                ArrayList arrayList = new ArrayList();
                if (charSequence == null || charSequence.length() == 0) {
                    // An empty query copies every entry back into the result.
                    arrayList.addAll(FolderAdapter.this.allItems);
                } else {
                    // Case-insensitive substring match on the folder name, with the query trimmed
                    // first.
                    String lowerCase = charSequence.toString().toLowerCase().trim();
                    for (FileEntry folderEntry : FolderAdapter.this.allItems) {
                        if (folderEntry.name.toLowerCase().contains(lowerCase)) {
                            arrayList.add(folderEntry);
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = arrayList;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Clearing first means a null result leaves an empty list rather than the previous
                // one.
                FolderAdapter.this.items.clear();
                Object obj = filterResults.values;
                if (obj != null) {
                    FolderAdapter.this.items.addAll((List) obj);
                }
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        // The listener resolves the item at click time, so it stays correct if rows move.
        folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, folderViewHolder));
        // The count is the size of the entry's files list, e.g. 12 files shows "12 files", and a
        // single file shows "1 files".
        folderViewHolder.fileCount.setText(Integer.toString(((FileEntry) this.items.get(i)).files.size()) + " files");
        folderViewHolder.folderName.setText(((FileEntry) this.items.get(i)).name);
        // The typeface is reapplied on every bind, so recycled rows always use the shared font.
        folderViewHolder.fileCount.setTypeface(FontHolder.typeface);
        folderViewHolder.folderName.setTypeface(FontHolder.typeface);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated unattached (false), leaving the attaching to RecyclerView.
        return new FolderViewHolder(LayoutInflater.from(this.context).inflate(2131558698, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Caches the two text views that each folder row displays.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView fileCount;
        public TextView folderName;

        public FolderViewHolder(View view) {
            super(view);
            this.fileCount = (TextView) view.findViewById(2131362943);
            this.folderName = (TextView) view.findViewById(2131362935);
        }
    }
}
