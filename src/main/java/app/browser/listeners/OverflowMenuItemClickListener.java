/*
 * Handles a tap in a link's overflow menu. The menu dialog is cancelled, then the row position
 * chooses download, a posting dialog, share, or open externally for the stored URL, and other
 * positions do nothing. The posting dialog reuses the shared text-field layout with its name row
 * hidden and prefills the URL field from the urlForPosting preference. Its two buttons get
 * listeners that receive the field, the activity and the dialog, and the paste button's listener
 * also receives the link.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.google.android.material.textfield.TextInputLayout;

import alerts.DialogBuilder;
import app.dialogs.ExternalLinkOpener;
import app.dialogs.WindowUtils;

public final class OverflowMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog_overflow;
    public final NewBrowserActivity activity;
    public final String title;
    public final String url;

    public OverflowMenuItemClickListener(AlertDialog dialog_overflow, NewBrowserActivity activity, String title, String url) {
        this.dialog_overflow = dialog_overflow;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog_overflow.cancel();
        switch (position) {
            case 0:
                activity.startDownload(title, url);
                break;
            case 1:
                SharedPreferences preferences = activity.preferences;
                // An absent preference yields an empty string, so both branches of the check below
                // end up putting the stored value into the field.
                String message = preferences.getString("urlForPosting", "");
                // The dialog message is a localized label followed by ": " and the page URL.
                String messageToPost = activity.getString(2131952470) + ": " + url;
                NewBrowserActivity parentActivity = activity.parentActivity;
                DialogBuilder builder = new DialogBuilder(parentActivity);
                View dialogLayout = View.inflate(activity.parentActivity, R.layout.d_textfield, null);

                TextInputLayout nameInputLayout = dialogLayout.findViewById(R.id.nameLayout);
                // Only the URL row of the layout is used here, so the name row is set to GONE and
                // takes no space.
                nameInputLayout.setVisibility(View.GONE);

                TextInputLayout urlInputLayout = dialogLayout.findViewById(R.id.urlLayout);
                urlInputLayout.setHint(activity.getString(2131952051));
                urlInputLayout.setHelperText(activity.getString(2131952056));

                EditText urlInput = dialogLayout.findViewById(R.id.urlInput);
                if (message.length() == 0) {
                    urlInput.setText("");
                } else {
                    urlInput.setText(message);
                }
                urlInput.setHint(activity.getString(2131952051));
                builder.setView(dialogLayout);
                String dialogTitle = activity.getString(2131952055);
                builder.setTitle(dialogTitle);
                builder.setMessage(messageToPost);
                Dialog dialog = builder.create();
                dialog.show();
                WindowUtils.styleDialog(activity, dialog);
                ((Button) dialogLayout.findViewById(R.id.action_back)).setOnClickListener(new CancelInputClickListener(urlInput, activity, dialog));
                ((Button) dialogLayout.findViewById(R.id.action_paste)).setOnClickListener(new UrlPasteListener(urlInput, activity, url, dialog));
                break;
            case 2:
                activity.shareLink(url);
                break;
            // Opening externally uses the parent activity as the context, not this activity.
            case 3:
                ExternalLinkOpener.open(activity.parentActivity, Uri.parse(url));
                break;
            default:
                break;
        }
    }
}
