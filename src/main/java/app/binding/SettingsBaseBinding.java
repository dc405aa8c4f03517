/*
 * Abstract data-binding base for the settings screen. It holds a checkbox, three icons, four
 * recycler lists and two included menu-item bindings used as sections, all final and set once by
 * the subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  /**
   * Sections are child bindings, not views; the concrete subclass passes invalidation and
   * execution on to them.
   */
  public final MenuItemBaseBinding sectionOne;

  public final MenuItemBaseBinding sectionTwo;

  public final RecyclerView listOne;

  public final ImageView iconOne;

  public final RecyclerView listTwo;

  public final ImageView iconTwo;

  public final RecyclerView listThree;

  public final ImageView iconThree;

  public final RecyclerView listFour;

  public final CheckBox enableCheckBox;

  static {
    ZERO = 0;
  }

  /**
   * Arguments follow a different order from the fields, and many share a type, so a caller that
   * changes the order still compiles but binds the wrong view.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root,
      CheckBox enableCheckBox, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      MenuItemBaseBinding sectionOne, MenuItemBaseBinding sectionTwo, RecyclerView listOne,
      RecyclerView listTwo, RecyclerView listThree, RecyclerView listFour) {
    super(_bindingComponent, _root, 2);
    this.enableCheckBox = enableCheckBox;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
  }
}
