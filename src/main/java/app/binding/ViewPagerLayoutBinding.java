/*
 * Binds a layout made of a view pager and a row of buttons, with no observable data. mapBindings
 * fills a 7-slot array, with the root at slot 0 and six views found through viewIdMap at slots 1
 * to 6. The private constructor casts those views, clears the root's tag, stores the binding on
 * the root and calls invalidateAll, so one rebind is always queued after construction.
 * executeBindings then only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerLayoutBinding extends AbstractViewBinding {
    /**
     * Filled in the static block at the end of the class, which runs when the class is
     * initialized, before any constructor can call mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    public ViewPagerLayoutBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        // Each cast checks that the view in that slot has the expected type; if a view in the
        // layout changes type, construction fails here with ClassCastException.
        final LinearLayout clLayoutBtn = (LinearLayout) bindings[2];
        final ImageView clLayoutBtnBack = (ImageView) bindings[3];
        final ImageView clLayoutBtnForward = (ImageView) bindings[4];
        final TextView clLayoutBtnHome = (TextView) bindings[5];
        final ImageView clLayoutBtnSend = (ImageView) bindings[6];
        final ViewPager2 clViewPager = (ViewPager2) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(2131362097, this);
        invalidateAll();
    }

    private static Object[] mapBindings(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Passes null for includes because this layout has no included bindings, and 7 is the slot
        // count, covering the root plus the six mapped ids.
        return ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work comes only from this binding's own flags, since it holds no nested
            // bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the all-ones start value with only bit 1 (0x2), then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363022, 1);
        viewIdMap.put(2131361944, 2);
        viewIdMap.put(2131362277, 3);
        viewIdMap.put(2131362568, 4);
        viewIdMap.put(2131362842, 5);
        viewIdMap.put(2131362909, 6);
    }
}
