/*
 * Shows a row of category tabs, each labelled from its CategoryItem's numeric type, with the
 * selected tab drawn in orange and its indicator visible. The type also serves as the view type,
 * though every type uses the same layout. A tap reports the row's bound position to
 * CategoryClickListener. The adapter never changes the selected flags itself, so the listener has
 * to update them and notify the adapter for the highlight to move.
 */
package app.explorer.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.component.FontHolder;
import models.CategoryItem;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Receives the position of each tapped tab through PositionClickListener.
     */
    public CategoryClickListener clickListener;
    /**
     * The caller's list is kept by reference, so changes made to it appear after a notify call.
     */
    public ArrayList<CategoryItem> categories;


    public interface CategoryClickListener {
        void onCategoryClick(int category);
    }

    public CategoryAdapter(ArrayList items, CategoryClickListener listener) {
        this.clickListener = listener;
        this.categories = items;
    }

    @Override
    public final int getItemViewType(int position) {
        // Different types only separate the recycling pools; onCreateViewHolder inflates the same
        // layout whatever the type.
        return (categories.get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder holder1 = (CategoryViewHolder) holder;
        CategoryItem item = (CategoryItem) this.categories.get(i);
        holder1.label.setTypeface(FontHolder.typeface);

        // Types -1 through 5 map to fixed English labels, and any other value falls back to "All".
        switch (item.type) {
            case -1:
                holder1.label.setText("All");
                break;
            case 0:
                holder1.label.setText("Directory");
                break;
            case 1:
                holder1.label.setText("Images");
                break;
            case 2:
                holder1.label.setText("Videos");
                break;
            case 3:
                holder1.label.setText("Files");
                break;
            case 4:
                holder1.label.setText("Audio");
                break;
            case 5:
                holder1.label.setText("Misc");
                break;
            default:
                holder1.label.setText("All");
                break;
        }
        // Both branches set the colour and the indicator, because holders are recycled and one
        // last bound to a selected tab would otherwise keep its highlight.
        if (item.selected) {
            holder1.label.setTextColor(Color.parseColor("#F67437"));
            holder1.indicator.setVisibility(View.VISIBLE);
        }
        else {
            holder1.label.setTextColor(Color.parseColor("#969696"));
            holder1.indicator.setVisibility(View.GONE);
        }

        CategoryItem category = categories.get(i);
        CategoryClickListener listener = this.clickListener;
        // The position is fixed at bind time, so it matches the list only while rows are rebound
        // after each change.
        holder1.itemView.setOnClickListener(new PositionClickListener(listener, i));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated unattached to the parent (false), as RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558465, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    /**
     * Caches the label and the selection indicator views so binding does not search the view tree
     * each time.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public CardView indicator;

        public CategoryViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(2131361996);
            this.indicator = (CardView) view.findViewById(2131361947);
        }
    }
}
