/*
 * Handles a tap in a link's context menu. The menu dialog is cancelled first, then the tapped
 * row's position picks an action on the stored URL: openTab with different flag combinations,
 * download, share, open externally, save, or openLink with the title. Row order in the menu's list
 * must match these case numbers, and positions past 7 do nothing.
 */
package app.browser.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import alerts.DialogBuilder;
import app.browser.clients.DataUrl;
import app.dialogs.ApplyInputClickListener;
import app.dialogs.ExternalLinkOpener;
import app.dialogs.SaveFileClickListener;
import app.dialogs.WindowUtils;
import kotlin.text.StringsKt;

public final class ContextMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final NewBrowserActivity activity;
    public final String url;
    public final String title;

    public ContextMenuItemClickListener(AlertDialog dialog, NewBrowserActivity activity, String url, String title) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cancelling before the switch closes the menu even when the chosen action opens a dialog
        // of its own.
        dialog.cancel();
        switch (position) {
            case 0:
                // Positions 0 to 2 differ only in the two boolean flags passed to openTab.
                activity.openTab(activity.getString(2131951841), url, true, false, "", null);
                break;
            case 1:
                activity.openTab(activity.getString(2131951841), url, false, false, "", null);
                break;
            case 2:
                activity.openTab(activity.getString(2131951841), url, true, true, "", null);
                break;
            case 3:
                activity.startDownload(WindowUtils.getDomain(url), url);
                break;
            case 4:
                activity.shareLink(url);
                break;
            case 5:
                ExternalLinkOpener.open(activity.parentActivity, Uri.parse(url));
                break;
            case 6:
                // A data: URL carries its content inline. It is decoded here and offered for
                // saving from the bytes in memory, while any other URL goes to the ordinary
                // download path.
                if (StringsKt.startsWith(url, "data:", false)) {
                    DataUrl dataUrl = new DataUrl(url);
                    byte[] bytes = dataUrl.bytes;
                    String filename = dataUrl.filename;
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    View layout = View.inflate(activity, R.layout.d_textfield, null);
                    EditText filenameField = layout.findViewById(R.id.nameInput);
                    EditText extensionField = layout.findViewById(R.id.urlInput);

                    filenameField.setHint(activity.getString(2131952063));
                    extensionField.setHint(activity.getString(2131952054));

                    // The name is split at the first dot. For a filename like report.tar.gz, the
                    // name field gets report and the extension field gets .tar.gz, including the
                    // dot.
                    String substring = filename.substring(0, StringsKt.indexOf(filename, ".", 0, false));
                    filenameField.setText(substring);
                    String extension = filename.substring(StringsKt.indexOf(filename, ".", 0, false));
                    // An extension longer than 8 characters, counting the dot, is not filled in,
                    // so that field stays empty for the user.
                    if (extension.length() <= 8) {
                        extensionField.setText(extension);
                    }
                    dialogBuilder.setView(layout);
                    dialogBuilder.setTitle(2131952464);
                    dialogBuilder.setMessage(dataUrl.toString());
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    // Both buttons are looked up in the inflated layout after show. The back
                    // button gets an ApplyInputClickListener on the extension field, and the paste
                    // button saves the decoded bytes using both fields.
                    WindowUtils.styleDialog(activity, dialog);
                    ((Button) layout.findViewById(R.id.action_back)).setOnClickListener(new ApplyInputClickListener(extensionField, activity, dialog));
                    ((Button) layout.findViewById(R.id.action_paste)).setOnClickListener(new SaveFileClickListener(filenameField, extensionField, activity, bytes, dialog));
                    break;
                } else {
                    WindowUtils.downloadFile(activity, url);
                    break;
                }
            case 7:
                activity.openLink(title, url);
                break;
            default:
                break;
        }
    }
}
