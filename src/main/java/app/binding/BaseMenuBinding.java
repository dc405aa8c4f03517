/*
 * Abstract data-binding base for a settings-style menu layout that keeps typed references to eight
 * row bindings and three text views. Subclasses pass in the child bindings and views they have
 * already resolved, and the constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMenuBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final SettingsItemBaseBinding rowOne;
    public final SettingsItemBaseBinding rowTwo;
    public final SettingsItemBaseBinding rowThree;
    public final SettingsItemBaseBinding rowFour;
    public final SettingsItemBaseBinding rowFive;
    public final SettingsItemBaseBinding rowSix;
    /**
     * Unlike the other seven rows, this slot is an ItemRowBaseBinding rather than a
     * SettingsItemBaseBinding.
     */
    public final ItemRowBaseBinding switchRow;
    public final SettingsItemBaseBinding rowEight;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public BaseMenuBinding(Object object, View view,
                           SettingsItemBaseBinding rowOne,
                           SettingsItemBaseBinding rowTwo,
                           SettingsItemBaseBinding rowThree,
                           SettingsItemBaseBinding rowFour,
                           SettingsItemBaseBinding rowFive,
                           SettingsItemBaseBinding rowSix,
                           ItemRowBaseBinding switchRow,
                           SettingsItemBaseBinding rowEight,
                           TextView titleText,
                           TextView subtitleText,
                           TextView footerText) {
        // The 8 is ViewDataBinding's local field count, the number of observable fields it tracks
        // for this binding.
        super(object, view, 8);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.switchRow = switchRow;
        this.rowEight = rowEight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
