/*
 * Shows the total size of the videos in a list of folders in the txtSizeInt view, formatted by
 * FileSizeFormatter. The FileSizeRequest holds the running total, so a later run with the same
 * request reuses it instead of summing again.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.R;
import com.example.fileexplorer.activity.MoreActivity;

import java.util.Iterator;
import java.util.List;

import app.model.MediaItem;

import app.files.FileSizeFormatter;
import app.model.FileEntry;
import refs.FileSizeRequest;

public final class VideoSizeUpdater implements Runnable {
    public final FileSizeRequest videoSize;
    public final List items;
    public final MoreActivity activity;

    public VideoSizeUpdater(FileSizeRequest videoSize, List list, MoreActivity moreActivity) {
        this.videoSize = videoSize;
        this.items = list;
        this.activity = moreActivity;
    }

    @Override
    public final void run() {
        FileSizeRequest totalSize = this.videoSize;
        List list = this.items;
        MoreActivity moreActivity = this.activity;
        int defaultFlag = MoreActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(totalSize, "$videoSize");
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        // Sum the sizes only once
        if (totalSize.value == 0) {
            for (FileEntry fileEntry : (List<FileEntry>) list) {
                Iterator it = fileEntry.files.iterator();
                while (it.hasNext()) {
                    totalSize.value = ((MediaItem) it.next()).size + totalSize.value;
                }
            }
        }
        ((AppCompatTextView) moreActivity.findViewById(R.id.txtSizeInt)).setText(FileSizeFormatter.format(totalSize.value));
    }
}
