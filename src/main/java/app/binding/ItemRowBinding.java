/*
 * Concrete data binding for the icon-and-label row. It has no variables, so a binding pass only
 * clears its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemRowBinding extends ItemRowBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-mapped views take slots 1 to 3. The constructor reads slot 1 as the left icon, slot 2 as
    // the label and slot 3 as the right icon, with slot 0 as the row layout.
    sViewsWithIds.put(2131361973, 1);
    sViewsWithIds.put(2131362908, 2);
    sViewsWithIds.put(2131362317, 3);
  }

  /**
   * -1 makes hasPendingBindings report work before the constructor's invalidateAll sets the flags
   * to 1.
   */
  public long mDirtyFlags = -1L;

  public ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the tagged view at 0 plus the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.rowLayout.setTag(null);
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
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is ever used. executeBindings() clears it without touching any view, because this binding
      // has no variable.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
