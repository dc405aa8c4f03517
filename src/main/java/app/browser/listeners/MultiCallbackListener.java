package app.browser.listeners;

import android.app.Activity;

import app.adapter.AdapterTask;
import com.example.fileexplorer.activity.MoreActivity;
import refs.FileSizeRequest;
import listeners.ListListener;

import java.util.List;

/**
 * More's image loader callback: owner is the MoreActivity and imageSize its FileSizeRequest. The
 * merged lambda's other part was a datatransport upload-store internal, which no served package holds.
 */
public final class MultiCallbackListener implements ListListener {
    public final Object owner;
    public final Object imageSize;

    @Override
    public final void onListLoaded(List paletteList) {
        Activity activity = (MoreActivity) this.owner;
        FileSizeRequest imageSize = (FileSizeRequest) this.imageSize;
        // The adapter work is posted to the UI thread, so this callback can fire on any thread.
        activity.runOnUiThread(new AdapterTask(imageSize, paletteList, activity, 1));
    }

    public MultiCallbackListener(Object owner, Object imageSize) {
        this.owner = owner;
        this.imageSize = imageSize;
    }
}
