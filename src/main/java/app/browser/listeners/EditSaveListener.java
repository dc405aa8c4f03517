package app.browser.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.google.android.material.chip.Chip;

import app.browser.database.SyncRequestBuilder;
import app.dialogs.WindowUtils;

/**
 * The overview row's edit dialog: Save stores the new name and URL in the row of the list on
 * screen, then that list loads again. The tables keep no desktop or night mode, so the chips are
 * not stored.
 */
public final class EditSaveListener implements View.OnClickListener {
    private final NewBrowserActivity activity;
    private final String url;
    private final EditText titleInput;
    private final EditText urlInput;
    private final AlertDialog dialog;

    public EditSaveListener(NewBrowserActivity activity, String url, EditText titleInput, EditText urlInput, Chip desktopChip, Chip nightChip, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String table = "BOOKMARK";
        if (activity.overviewTitle.equals(activity.getString(R.string.overview_start_title))) {
            table = "GRID";
        } else if (activity.overviewTitle.equals(activity.getString(R.string.overview_history_title))) {
            table = "HISTORY";
        }
        new SyncRequestBuilder(activity).update(table, url, titleInput.getText().toString(), urlInput.getText().toString());
        WindowUtils.hideKeyboard(urlInput, activity);
        dialog.cancel();
        activity.bottomBar.setSelectedItemId(activity.bottomBar.getSelectedItemId());
    }
}
