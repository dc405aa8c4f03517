package app.browser.listeners;

import android.app.Activity;

import androidx.appcompat.widget.PopupMenu;

import app.adapter.AdapterTask;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.example.fileexplorer.activity.MoreActivity;
import refs.FileSizeRequest;
import listeners.ListListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Both fields change meaning with the caller: More's image loader callback (owner the MoreActivity,
 * imageSize its FileSizeRequest) and the overview's more popup (owner the page counter, imageSize
 * the browser). The merged lambda's other part was a datatransport upload-store internal, which no
 * served package holds.
 */
public final class MultiCallbackListener implements ListListener, PopupMenu.OnDismissListener {
    public final Object owner;
    public final Object imageSize;

    @Override
    public final void onListLoaded(List paletteList) {
        Activity activity = (MoreActivity) this.owner;
        FileSizeRequest imageSize = (FileSizeRequest) this.imageSize;
        // The adapter work is posted to the UI thread, so this callback can fire on any thread.
        activity.runOnUiThread(new AdapterTask(imageSize, paletteList, activity, 1));
    }

    /** The overview's more popup closed: the list that was on screen is selected again. */
    @Override
    public final void onDismiss(PopupMenu menu) {
        ((NewBrowserActivity) this.imageSize).bottomBar.setSelectedItemId(((AtomicInteger) this.owner).get());
    }

    public MultiCallbackListener(Object owner, Object imageSize) {
        this.owner = owner;
        this.imageSize = imageSize;
    }
}
