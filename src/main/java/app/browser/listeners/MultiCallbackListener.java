package app.browser.listeners;

import android.app.Activity;

import app.adapter.AdapterTask;
import com.example.fileexplorer.activity.MoreActivity;
import refs.FileSizeRequest;
import events.TransportKey;
import transport.UploadTask;

import java.util.List;

/**
 * Both fields change meaning with the caller. a() needs a MoreActivity and a FileSizeRequest,
 * while d() needs an UploadTask and a TransportKey.
 */
public final class MultiCallbackListener implements androidx.appcompat.widget.r0_2.a_2, callbacks.ListCallback, sync.SyncGuard.Section {
    public final Object owner;
    public final Object imageSize;

    @Override
    public final void a(List paletteList) {
        Activity activity = (MoreActivity) this.owner;
        FileSizeRequest imageSize = (FileSizeRequest) this.imageSize;
        // The adapter work is posted to the UI thread, so this callback can fire on any thread.
        activity.runOnUiThread(new AdapterTask(imageSize, paletteList, activity, 1));
    }

    public MultiCallbackListener(Object owner, Object imageSize) {
        this.owner = owner;
        this.imageSize = imageSize;
    }

    @Override
    public final Object d() {
        UploadTask task = (UploadTask) this.owner;
        TransportKey key = (TransportKey) this.imageSize;
        return task.store.load(key);
    }
}
