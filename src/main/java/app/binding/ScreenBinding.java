/*
 * Data binding for a list screen with two included layouts: a toolbar in slot 2 and an empty state
 * in slot 3. mapBindings fills five slots, using sIncludes for the includes and sViewIds for the
 * RecyclerView in slot 4. This class binds no data itself. invalidateAll(), hasPendingBindings()
 * and executeBindings() each pass through to both included bindings, so the screen rebinds and
 * reports pending work as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.R;

public final class ScreenBinding extends HomeListBindingBase {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    public static final SparseIntArray sViewIds;
    
    static {
        // The include tables are keyed by the slot of their parent view: the toolbar inside slot 0
        // becomes slot 2, and the empty state inside slot 1 becomes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"item_simple_tool_bar_with_blue_bg"}
                , new int[] {2}
                , new int[] {R.layout.item_simple_tool_bar_with_blue_bg});
        sIncludes.setIncludes(1, new String[] {"layout_empty_state"}
                , new int[] {3}
                , new int[] {R.layout.layout_empty_state});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.recycler_view, 4);
    }
    
    public long mDirtyFlags = -1L;
    
    public ScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,     mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private ScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((EmptyStateLayoutBinding) bindings[3])
            , ((RecyclerView) bindings[4])
            , ((ItemRowBaseBinding) bindings[2])
            );
        // setContainedBinding links the child to this binding, so a rebind the child requests is
        // routed through this one.
        if (this.emptyState != null) {
                setContainedBinding(this.emptyState);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        if (this.simpleToolBar != null) {
                setContainedBinding(this.simpleToolBar);
        }
        // Stores this binding on the root under a fixed key for lookup with getTag.
        root.setTag(2131362097, this);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 8 is this class's only flag, and executeBindings() clears it without reading
                // it.
                mDirtyFlags = 0x8L;
        }
        // Invalidating both children makes the next pass rebind the toolbar and the empty state as
        // well.
        simpleToolBar.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen reports pending work whenever either child does, even when its own flags are
        // zero.
        if (simpleToolBar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are only cleared, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // included layouts bind themselves
        this.simpleToolBar.executePendingBindings();
        this.emptyState.executePendingBindings();
    }
}
