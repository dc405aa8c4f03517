/*
 * Answers the overview's popup menu with a warning confirmation dialog built by DialogBuilder.
 * Confirming runs ViewModeDialogListener, and cancelling runs DialogCancelableListener with the
 * same builder.
 */
package popup;

import android.app.Dialog;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import alerts.DialogBuilder;
import app.browser.listeners.DialogCancelableListener;
import app.browser.listeners.ViewModeDialogListener;
import app.dialogs.WindowUtils;

/** The overview's more menu: "Delete all" asks, then ViewModeDialogListener clears the list on screen. */
public final class OverviewPopupListener implements PopupMenu.OnMenuItemClickListener {
    private final NewBrowserActivity activity;

    public OverviewPopupListener(NewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setIcon(R.drawable.ic_warning);
        builder.setTitle(R.string.delete_all);
        builder.setMessage(R.string.sure);
        builder.setPositiveListener(new ViewModeDialogListener(activity));
        builder.setNegativeListener(new DialogCancelableListener(builder));
        Dialog dialog = builder.create();
        dialog.show();
        WindowUtils.styleDialog(activity, dialog);
        return true;
    }
}
