/*
 * Filters FileAdapter by name. The Filter class runs performFiltering on a worker thread to build
 * a new list from allItems, then runs publishResults on the UI thread to swap that list into the
 * adapter's items.
 */
package app.explorer.adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.FileItem2;

public final class FileFilter extends Filter {
    public final FileAdapter fileAdapter;

    public FileFilter(FileAdapter fileAdapter) {
        this.fileAdapter = fileAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        // A null or empty query restores every item.
        if (charSequence == null || charSequence.length() == 0) {
            arrayList.addAll(fileAdapter.allItems);
        } else {
            // The query is lowercased and trimmed, and names are lowercased too, so "  PDF"
            // matches "Report.pdf".
            String lowerCase = charSequence.toString().toLowerCase().trim();
            for (FileItem2 fileItem : fileAdapter.allItems) {
                if (fileItem.name.toLowerCase().contains(lowerCase)) {
                    arrayList.add(fileItem);
                }
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Items are cleared and refilled in place, keeping the same list object that binding and
        // click listeners read.
        fileAdapter.items.clear();
        fileAdapter.items.addAll((List) filterResults.values);
        fileAdapter.notifyDataSetChanged();
    }
}
