package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.BR;
import com.calvetec.browser.data.model.menu.MenuEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MenuItemBinding extends MenuItemBaseBinding {
  /**
   * Starting at -1 sets every bit, so hasPendingBindings() reports pending work before the first update. Bit 0x1
   * marks a new menu, and bit 0x2 is set by invalidateAll().
   */
  public long mDirtyFlags = -1L;

  public final TextView mboundView2;

  public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    this.iconIv.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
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
      // Replaces all flags with 0x2, which executeBindings() handles like a menu change. The first pass
      // therefore writes the icon and text even if setMenu was never called.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void setMenu(MenuEntity menu) {
    this.mMenu = menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setMenu during the update marks the binding
    // again instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String menuText = null;
    int menuImgId = 0;
    MenuEntity menu = mMenu;

    if ((dirtyFlags & 0x3L) != 0) {
        // With no menu, the text stays null and the value stays 0. The icon then gets
        // resource 0, which clears the image.
        if (menu != null) {
          menuText = menu.getText();
          menuImgId = menu.getImgId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Content descriptions need API level 4.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconIv.setContentDescription(menuText);
        }
        this.iconIv.setImageResource(menuImgId);
        TextViewBindingAdapter.setText(this.mboundView2, menuText);
    }
  }
}
