package app.browser.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import app.dialogs.ExternalLinkOpener;

/** The call-link warning's Yes: the link opens in the app that handles it (the dialer). */
public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    private final NewBrowserActivity activity;
    private final String link;

    public ConfirmActionListener(NewBrowserActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExternalLinkOpener.open(activity, Uri.parse(link));
    }
}
