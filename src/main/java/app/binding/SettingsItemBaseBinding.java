package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.data.model.settings.SettingsItemModel;

/**
 * Base for a settings row with a title, a helper text and a toggle. Subclasses decide through setItem
 * how mItem reaches those views.
 */
public abstract class SettingsItemBaseBinding extends ViewDataBinding {
  public final LinearLayout rowLayout;

  public final TextView titleText;

  public final Switch toggleSwitch;

  public final TextView tvHelperText;

  public SettingsItemModel mItem;

  /**
   * Arguments arrive as rowLayout, toggleSwitch, tvHelperText, titleText, which differs from the
   * field order. Each is stored by name.
   */
  public SettingsItemBaseBinding(Object _bindingComponent, View _root,
      LinearLayout rowLayout, Switch toggleSwitch, TextView tvHelperText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.rowLayout = rowLayout;
    this.toggleSwitch = toggleSwitch;
    this.tvHelperText = tvHelperText;
    this.titleText = titleText;
  }

  public abstract void setItem(SettingsItemModel settingsItemModel);
}
