/*
 * Handles two unrelated clicks in one class, chosen by mode. Mode 0 cancels an AlertDialog and
 * opens a fixed documentation address through ExternalLinkOpener. Any other mode reacts to a
 * tapped download according to its state: it shows a wait toast or asks the adapter's listener to
 * open the file.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.adapter.DownloadsAdapter;
import app.dialogs.ExternalLinkOpener;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogOrDownloadClickListener implements View.OnClickListener {

    public final int mode;
    public final Object payload;
    /**
     * payload is the dialog in mode 0 but the DownloadFileInfo otherwise. owner is the activity in
     * mode 0 and the DownloadsAdapter otherwise.
     */
    public final Object owner;

    public DialogOrDownloadClickListener(Object payload, Object owner, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) owner;
                Dialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is cancelled first, so it is already closing when the external link
                // is opened.
                dialog.cancel();
                ExternalLinkOpener.open(activity, Uri.parse("https://docs.example/browser/wiki/Fast-Toggle-Dialog"));
                break;
            }
            default: {
                DownloadFileInfo data = (DownloadFileInfo) payload;
                DownloadsAdapter adapter = (DownloadsAdapter) owner;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // State 0 gives a short "Please Wait" toast and state 1 hands the row to the
                // adapter's listener. Any other state value falls through with no feedback, and
                // getState is read again for the second test.
                if (data.getState() == 0) {
                    Toast.makeText(adapter.context, "Please Wait", Toast.LENGTH_SHORT).show();
                } else if (data.getState() == 1) {
                    adapter.listener.onOpenFile(data);
                }
                break;
            }
        }
    }
}
