/*
 * Builds alert dialogs whose buttons are stored first and only added in create(). The setters
 * return this so calls can be chained. A button is only added when its listener is set; without a
 * listener the button is not shown.
 */
package alerts;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert builder. Callers give the buttons their listeners; a button's text is OK
 * (positive) or Cancel (negative) unless set.
 */
public class DialogBuilder extends AlertDialog.Builder {
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder setPositiveText(int textId) {
        // The text is looked up at once in the builder's context, not when the dialog is built.
        positiveText = getContext().getText(textId);
        return this;
    }

    public DialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }

    @Override
    public AlertDialog create() {
        if (positiveListener != null) {
            // With no positive text set, the platform's OK string is used. setPositiveText alone,
            // without a listener, shows no button.
            setPositiveButton(positiveText != null ? positiveText : getContext().getText(android.R.string.ok), positiveListener);
        }
        if (negativeListener != null) {
            // The negative button always reads Cancel here, since this class has no setter for its
            // text.
            setNegativeButton(android.R.string.cancel, negativeListener);
        }
        // The buttons have to be set before super.create() builds the dialog, or they would be
        // missing from it.
        return super.create();
    }
}
