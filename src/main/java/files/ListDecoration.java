/*
 * Item decoration that leaves one density-independent pixel of space under every row by setting
 * only the bottom offset.
 */
package files;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The pickers' list spacing: 1 dp under each row. */
public final class ListDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public ListDecoration(Context context) {
        // Density is pixels per dp, rounded to whole pixels: 2.625 gives 3 and 0.75 gives 1.
        gap = Math.round(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = gap;
    }
}
