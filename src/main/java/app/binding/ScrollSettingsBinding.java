/*
 * Binds a scrolling settings screen whose four containers include eight row layouts: one
 * toolbar-style layout and seven radio-style rows. The public constructor first runs mapBindings,
 * which walks the inflated tree and fills a 17-slot array. The private constructor then hands the
 * included bindings and three text views to the base class, registers the rows as contained
 * bindings and tags the root. The dirtyFlags field is guarded by this object's lock: invalidateAll
 * sets it and asks for a rebind, and executeBindings clears it and then executes each row in turn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollSettingsBinding extends BaseMenuBinding {

    /**
     * Sized for 17 slots, the same count passed to mapBindings; both must change together if the
     * layout gains or loses views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        // Container slot 1 includes one layout at slot 5, slot 2 includes four at slots 6 to 9,
        // slot 3 includes one at slot 10 and slot 4 includes two at slots 11 and 12.
        includes.setIncludes(1, new String[]{"item_simple_tool_bar_with_blue_bg"}, new int[]{5},
                new int[]{2131558552});
        includes.setIncludes(2, new String[]{"item_two_tv_vertical_with_radio", "item_two_tv_vertical_with_radio",
                "item_two_tv_vertical_with_radio", "item_two_tv_vertical_with_radio"}, new int[]{6, 7, 8, 9},
                new int[]{2131558556, 2131558556, 2131558556, 2131558556});
        includes.setIncludes(3, new String[]{"item_two_tv_vertical_with_radio"}, new int[]{10},
                new int[]{2131558556});
        includes.setIncludes(4, new String[]{"item_two_tv_vertical_with_radio", "item_two_tv_vertical_with_radio"},
                new int[]{11, 12}, new int[]{2131558556, 2131558556});
        // Maps four plain view ids to slots 13 to 16, after the included rows; slot 0 is the root
        // scroll view and slots 1 to 4 are the containers.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362408, 13);
        viewIdMap.put(2131362956, 14);
        viewIdMap.put(2131362968, 15);
        viewIdMap.put(2131362972, 16);
    }

    public ScrollSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private ScrollSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so slot 7 goes
        // first and slot 5 is the only slot cast to ItemRowBaseBinding; reordering either side
        // mixes up the rows.
        super(bindingComponent, root, (SettingsItemBaseBinding) bindings[7]
            , (SettingsItemBaseBinding) bindings[9]
            , (SettingsItemBaseBinding) bindings[6]
            , (SettingsItemBaseBinding) bindings[12]
            , (SettingsItemBaseBinding) bindings[10]
            , (SettingsItemBaseBinding) bindings[8]
            , (ItemRowBaseBinding) bindings[5]
            , (SettingsItemBaseBinding) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]);

        final LinearLayout itemsLayout = (LinearLayout) bindings[13];

        // Each row that is present is marked as contained in this binding.
        if (this.rowOne != null) {
            setContainedBinding(this.rowOne);
        }
        if (this.rowTwo != null) {
            setContainedBinding(this.rowTwo);
        }
        if (this.rowThree != null) {
            setContainedBinding(this.rowThree);
        }
        if (this.rowFour != null) {
            setContainedBinding(this.rowFour);
        }
        if (this.rowFive != null) {
            setContainedBinding(this.rowFive);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        if (this.rowSix != null) {
            setContainedBinding(this.rowSix);
        }
        if (this.switchRow != null) {
            setContainedBinding(this.switchRow);
        }
        if (this.rowEight != null) {
            setContainedBinding(this.rowEight);
        }

        // Stores this binding on the root view under that tag key, so it can be found again from
        // the view.
        root.setTag(2131362097, this);
        // Runs only after the super constructor has assigned the rows, because it dereferences
        // each of them; once it returns, hasPendingBindings reports true because dirtyFlags is
        // 0x100.
        invalidateAll();
    }

    private static Object[] mapBindings(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Together, the slot count of 17, includes and viewIdMap tell the library which slot each
        // view or included binding lands in.
        return ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap);
    }

    /**
     * Resets this binding's own flags to zero first, then calls executePendingBindings() on all eight rows.
     */
    @Override
    public final void executeBindings() {
        // The flags are cleared before the rows run, so any change flagged while they execute
        // leaves a nonzero value behind instead of being wiped.
        synchronized(this) {
            dirtyFlags = 0;
        }
        this.switchRow.executePendingBindings();
        this.rowThree.executePendingBindings();
        this.rowOne.executePendingBindings();
        this.rowSix.executePendingBindings();
        this.rowTwo.executePendingBindings();
        this.rowFive.executePendingBindings();
        this.rowEight.executePendingBindings();
        this.rowFour.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock, then asks each row in the same order
            // executeBindings uses; the first row that reports pending work ends the scan with
            // true, so a clean screen with a single dirty row still reports true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (switchRow.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowSix.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowFive.hasPendingBindings()) {
            return true;
        }
        if (rowEight.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the all-ones start value with only bit 8 (0x100). It then calls invalidateAll() on every row
     * before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        switchRow.invalidateAll();
        rowThree.invalidateAll();
        rowOne.invalidateAll();
        rowSix.invalidateAll();
        rowTwo.invalidateAll();
        rowFive.invalidateAll();
        rowEight.invalidateAll();
        rowFour.invalidateAll();
        requestRebind();
    }
}
