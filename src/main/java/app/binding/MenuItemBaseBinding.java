/*
 * Abstract data-binding base for a menu item that keeps its icon view and the MenuEntity variable;
 * subclasses store the entity through setMenu and bind it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.data.model.menu.MenuEntity;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public MenuEntity mMenu;

  public final ImageView iconIv;

  static {
    ZERO = 0;
  }

  public MenuItemBaseBinding(Object _bindingComponent, View _root, ImageView iconIv) {
    super(_bindingComponent, _root, 0);
    this.iconIv = iconIv;
  }

  public abstract void setMenu(MenuEntity menu);
}
