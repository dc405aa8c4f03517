/*
 * Abstract data-binding base for a card menu. It keeps final references to a card, an icon, two
 * smaller icons and a left and a right row. It also holds the selected state and the menu
 * listener, which subclasses store through setSelected and setListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public abstract class BrowserMenuBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final CardView cardView;

  public final ImageView firstIcon;

  public final AppCompatImageView iconView;

  public final LinearLayout leftRow;

  public final LinearLayout rightRow;

  public final ImageView secondIcon;

  /**
   * Written by subclasses in setSelected; the base class never reads it.
   */
  public boolean mSelected;

  public NewBrowserActivity.BrowserMenuListener mListener;

  static {
    ZERO = 0;
  }

  public BrowserMenuBaseBinding(Object _bindingComponent, View _root,
      CardView cardView, AppCompatImageView iconView, ImageView firstIcon, ImageView secondIcon,
      LinearLayout leftRow, LinearLayout rightRow) {
    // The binding tracks zero observable fields, so no field change on its own schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.iconView = iconView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setListener(NewBrowserActivity.BrowserMenuListener listener);
}
