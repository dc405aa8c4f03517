package app.callbacks;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.R;
import com.example.fileexplorer.activity.MoreActivity;

import java.util.Iterator;
import java.util.List;

import app.model.MediaItem;

import util.FileUtils;

/**
 * Shows the total size of the video list in txtSizeInt.
 */
public final class VideoSizeUpdater implements Runnable {
    public final ii.y_2 videoSize;
    public final List items;
    public final MoreActivity activity;

    public VideoSizeUpdater(ii.y_2 videoSize, List list, MoreActivity moreActivity) {
        this.videoSize = videoSize;
        this.items = list;
        this.activity = moreActivity;
    }

    @Override
    public final void run() {
        ii.y_2 totalSize = this.videoSize;
        List list = this.items;
        MoreActivity moreActivity = this.activity;
        int defaultFlag = MoreActivity.DEFAULT_FLAG;
        g_2.r(totalSize, "$videoSize");
        g_2.r(moreActivity, "this$0");
        // Sum the sizes only once
        if (totalSize.A == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                totalSize.A = ((MediaItem) it.next()).size + totalSize.A;
            }
        }
        ((AppCompatTextView) moreActivity.findCachedView(R.id.txtSizeInt)).setText(FileUtils.formatSize(totalSize.A));
    }
}
