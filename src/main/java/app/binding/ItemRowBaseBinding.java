/*
 * Abstract data-binding base for a row with a left icon, a right icon and a text label inside a
 * row layout. It declares no variables; the subclass hands in the views, which are kept as final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView leftIcon;

  public final LinearLayout rowLayout;

  public final TextView labelText;

  public final ImageView rightIcon;

  static {
    ZERO = 0;
  }

  public ItemRowBaseBinding(Object _bindingComponent, View _root,
      ImageView leftIcon, ImageView rightIcon, LinearLayout rowLayout, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
  }
}
