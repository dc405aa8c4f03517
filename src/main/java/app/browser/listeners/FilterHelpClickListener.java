/*
 * Closes the filter dialog and then opens the filter help page externally through
 * ExternalLinkOpener, with the activity as context.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import app.dialogs.ExternalLinkOpener;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

public final class FilterHelpClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final NewBrowserActivity activity;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        NewBrowserActivity activity = this.activity;
        // The dialog is cancelled before the link opens, so it is already dismissed when the page
        // is shown.
        dialog.cancel();
        ExternalLinkOpener.open(activity, Uri.parse("https://github.com/sample-dev/browser/wiki/Filter-Dialog"));
    }

    public FilterHelpClickListener(androidx.appcompat.app.AlertDialog dialog, NewBrowserActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
