/*
 * Binds one settings row to a SettingsItemModel: a title, a switch that mirrors the item's enabled
 * state, and a helper line. setItem stores the model and sets bit 1, and invalidateAll() sets bit
 * 2. When either bit is set, executeBindings() reads the title, enabled state and removeRadio from
 * the item, then writes the switch, its visibility and both texts. If removeRadio is true, the
 * switch is hidden and the helper line shows the item's helper text. Otherwise the switch is
 * visible and the helper line shows one of two string resources, chosen by the enabled state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvetec.browser.BR;
import com.calvetec.browser.R;
import com.calvetec.browser.data.model.settings.SettingsItemModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SettingsSwitchItemBinding extends SettingsItemBaseBinding {
  public static final SparseIntArray sViewIds;
  static {
    SparseIntArray viewIdValues = new SparseIntArray();
    viewIdValues.put(R.id.toggle_switch, 4);
    sViewIds = viewIdValues;
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  public SettingsSwitchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Slot 0 is the root and slots 1 to 3 come from binding tags; slot 4 is found through
      // sViewIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
  }
  private SettingsSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearLayout) bindings[4]
      , (Switch) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
      ((LinearLayout) bindings[0]).setTag(null);
      this.toggleSwitch.setTag(null);
      this.tvHelperText.setTag(null);
      this.titleText.setTag(null);
      // Stores this binding on the root under a fixed key for lookup with getTag.
      root.setTag(2131362097, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Bit 2 marks a full rebind. Like every bit, it is cleared when executeBindings() takes the flags.
          mDirtyFlags = 2L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void setItem(@Nullable SettingsItemModel Item) {
      // Nothing is cached between passes, so the next pass rereads every value from the new item.
      this.mItem = Item;
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(BR.item);
      requestRebind();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // Zeroing under the lock keeps a setItem call made during this pass pending for the next
          // one.
          mDirtyFlags = 0;
      }
      SettingsItemModel item = this.mItem;
      String itemTitle = null;
      boolean itemRemoveRadio = false;
      int switchVisibility = 0;
      boolean itemIsEnable = false;
      String helperText = null;
      String stateText = null;

      if ((dirtyFlags & 0x3L) != 0) {
          // With a null item the defaults stand: title null, enabled false and removeRadio false.
          // The switch is then visible and unchecked, and the helper line gets the not-enabled
          // string.
          if (item != null) {
              itemTitle = item.getTitle();
              itemIsEnable = item.isEnable();
              itemRemoveRadio = item.getRemoveRadio();
          }
          if ((dirtyFlags & 0x4L) != 0) {
              if (itemIsEnable) {
                  dirtyFlags |= 0x20L;
              }
              else {
                  dirtyFlags |= 0x10L;
              }
          }
          // 0x8 selects the helper text, 0x4 the on/off state text
          if ((dirtyFlags & 0x3L) != 0) {
              // Exactly one of 0x8 and 0x4 is set here, so only the text that will be shown gets
              // loaded below.
              if (itemRemoveRadio) {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x80L;
              }
              else {
                  dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x40L;
              }
          }
          // GONE also removes the switch from the layout, so it takes no space.
          switchVisibility = itemRemoveRadio ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x4L) != 0) {
          // The string is looked up through the helper text view's resources: the first id when
          // the item is enabled, the second when it is not.
          stateText = this.tvHelperText.getResources().getString(itemIsEnable ? 2131952104 : 2131952067);
      }
      if ((dirtyFlags & 0x8L) != 0) {
          helperText = item != null ? item.getHelperText() : null;
      }

      if ((dirtyFlags & 0x3L) != 0) {
          String shownText = itemRemoveRadio ? helperText : stateText;
          // The switch is driven only from the model; nothing here writes a user's toggle back to
          // the item.
          if (this.toggleSwitch.isChecked() != itemIsEnable) {
              this.toggleSwitch.setChecked(itemIsEnable);
          }
          this.toggleSwitch.setVisibility(switchVisibility);
          TextViewBindingAdapter.setText(this.tvHelperText, shownText);
          TextViewBindingAdapter.setText(this.titleText, itemTitle);
      }
  }
}
