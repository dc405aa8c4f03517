/*
 * Concrete data binding for the settings screen. mapBindings fills fifteen slots, including two
 * menu-item bindings from an included layout, and the constructor passes these with the id-mapped
 * views to the base. invalidateAll and executeBindings pass through to both sections, so each pass
 * on this screen also refreshes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsBinding extends SettingsBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots: the root and the two section containers take slots 0 to 2, the included
    // bindings take 3 and 4, and the id-mapped views take 5 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Within the view at slot 1, an item_menu_items include becomes a binding stored at slot 3;
    // the next line does the same for slot 2 and slot 4.
    sIncludes.setIncludes(1, new String[] {"item_menu_items"}, new int[] {3}, new int[] {2131558549});
    sIncludes.setIncludes(2, new String[] {"item_menu_items"}, new int[] {4}, new int[] {2131558549});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362461, 5);
    sViewsWithIds.put(2131362312, 6);
    sViewsWithIds.put(2131362319, 7);
    sViewsWithIds.put(2131362331, 8);
    sViewsWithIds.put(2131362728, 9);
    sViewsWithIds.put(2131362725, 10);
    sViewsWithIds.put(2131361998, 11);
    sViewsWithIds.put(2131362727, 12);
    sViewsWithIds.put(2131362840, 13);
    sViewsWithIds.put(2131362721, 14);
  }

  public long mDirtyFlags = -1L;

  public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 11 is the checkbox, slots 6 to 8 are the icons, 3 and 4 are the sections, and 14, 10,
    // 12 and 9 are the four lists in base order.
    super(bindingComponent, root
        , (CheckBox) bindings[11]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (MenuItemBaseBinding) bindings[3]
        , (MenuItemBaseBinding) bindings[4]
        , (RecyclerView) bindings[14]
        , (RecyclerView) bindings[10]
        , (RecyclerView) bindings[12]
        , (RecyclerView) bindings[9]
        );
    // The included bindings report to this one.
    if(sectionOne != null){
      setContainedBinding(this.sectionOne);
    }
    if(sectionTwo != null){
      setContainedBinding(this.sectionTwo);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    // Links the root view to this binding.
    root.setTag(2131362097, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first; even when they are clean, the screen still
    // reports pending work while either section has any.
    if (sectionOne.hasPendingBindings()) {
      return true;
    }
    if (sectionTwo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x8, then calls invalidateAll() on each section so all three are refreshed together.
      mDirtyFlags = 8;
    }
    // Invalidating the sections here makes their next pass rebind their menu views too.
    sectionOne.invalidateAll();
    sectionTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The sections run after this binding's flags are cleared, so both are refreshed on every pass
    // of this binding.
    sectionOne.executePendingBindings();
    sectionTwo.executePendingBindings();
  }
}
