/*
 * Reports a category tab tap to CategoryClickListener with the position the row had when it was
 * bound.
 */
package app.explorer.adapters;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryClickListener listener;
    public final int position;

    public PositionClickListener(CategoryAdapter.CategoryClickListener categoryClickListener, int i) {
        this.listener = categoryClickListener;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The position is the value captured at construction, not the row's current adapter
        // position.
        this.listener.onCategoryClick(position);
    }
}
