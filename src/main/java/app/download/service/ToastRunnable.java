/*
 * Shows a short toast on the download service, passing the int field to Toast.makeText as a string
 * resource id.
 */
package app.download.service;

import android.widget.Toast;

import com.calvetec.browser.download.service.DownloadService;
import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final DownloadService service;
    public final int duration;

    @Override
    public final void run() {
        DownloadService service = this.service;
        int duration = this.duration;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // Toast needs a thread with a Looper, such as the main thread, so this runnable must be
        // posted there.
        Toast.makeText(service, duration, Toast.LENGTH_SHORT).show();
    }

    public ToastRunnable(DownloadService service, int duration) {
        this.service = service;
        this.duration = duration;
    }
}
