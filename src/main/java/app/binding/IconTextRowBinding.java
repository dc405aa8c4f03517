package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for a row made of an icon, a content layout and a label. getRoot returns the outer
 * LinearLayout.
 */
public final class IconTextRowBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView icon;

  public final LinearLayout contentLayout;

  public final TextView labelText;

  public IconTextRowBinding(LinearLayout rootView, ImageView icon,
      LinearLayout contentLayout, TextView labelText) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
