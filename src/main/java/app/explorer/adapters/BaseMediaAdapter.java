package app.explorer.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: items is what is shown, allItems the full list a name filter reads from.
 */
public abstract class BaseMediaAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<T> items;
    public ArrayList<T> allItems;
    public ResultCallback<T> resultCallback;

    public BaseMediaAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
    }

    public void updateItems(List<T> list) {
        items = new ArrayList<>(list);
        allItems = new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
