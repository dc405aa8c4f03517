package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.data.model.menu.MenuEntity;

import adapters.TextViewBinder;

public final class MenuItemBinding extends MenuItemBaseBinding {
  /**
   * Starting at -1 sets every bit, so m() reports pending work before the first update. Bit 0x1
   * marks a new menu, and bit 0x2 is set by o().
   */
  public long mDirtyFlags = -1L;

  public final TextView mboundView2;

  public MenuItemBinding(androidx.databinding.c_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 3, null, null));
  }

  private MenuItemBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    this.iconIv.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Links the root view to this binding.
    root.setTag(2131362097, this);
    o();
  }

  @Override
  public final boolean m() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void o() {
    synchronized(this) {
      // Replaces all flags with 0x2, which i() handles like a menu change. The first pass
      // therefore writes the icon and text even if setMenu was never called.
      mDirtyFlags = 2;
    }
    s();
  }

  @Override
  public final void setMenu(MenuEntity menu) {
    this.mMenu = menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    g();
    super.s();
  }

  @Override
  public final void i() {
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
        // With no menu, the text stays null and the value stays 0. The icon then gets a
        // ColorDrawable of colour 0, which is fully transparent.
        if (menu != null) {
          menuText = menu.getText();
          menuImgId = menu.getImgId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Content descriptions need API level 4.
        if (ViewDataBinding.O >= 4) {
            this.iconIv.setContentDescription(menuText);
        }
        this.iconIv.setImageDrawable(new ColorDrawable(menuImgId));
        TextViewBinder.setText(this.mboundView2, menuText);
    }
  }
}
