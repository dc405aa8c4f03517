/*
 * Binding for a suggestion row that holds an icon, a content layout and a label under a
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calvetec.browser.R;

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

  /** Inflates item_suggestion (a suggestion row) and binds its views. */
  public static IconTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, inflate returns the parent instead of the row. The cast then
    // needs a LinearLayout parent, and the lookups search the whole parent.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_suggestion, parent, attachToParent);
    // findViewById returns null for an absent id, so a missing view leaves its field null instead
    // of raising an error.
    return new IconTextRowBinding(root, root.findViewById(R.id.iv_suggestion_icon),
        root.findViewById(R.id.ll_suggestion), root.findViewById(R.id.tv_suggestion));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
