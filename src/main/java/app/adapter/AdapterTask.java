/*
 * Runnable that holds up to three untyped values and a kind code. When run, it either paints a
 * drawable into a recent-file thumbnail or shows a total byte size on the MoreActivity screen.
 * Kind 0 takes a view holder, its adapter and a Drawable. Any other kind takes a FileSizeRequest,
 * a list of FileEntry and the activity. The caller must pass values in the slots and types the
 * kind expects, because run casts them without checks and throws ClassCastException on a mismatch.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.MoreActivity;

import refs.FileSizeRequest;

import app.model.MediaItem;
import app.model.FileItem;
import app.model.FileEntry;

import app.files.FileSizeFormatter;

import java.util.Iterator;
import java.util.List;

public final class AdapterTask implements Runnable {
    /**
     * Selects the branch in run: 0 for the thumbnail work, and any other value for the size
     * display.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdapterTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                RecentFilesAdapter.FileViewHolder fileViewHolder = (RecentFilesAdapter.FileViewHolder) this.first;
                RecentFilesAdapter recentFilesAdapter = (RecentFilesAdapter) this.second;
                Drawable drawable = (Drawable) this.third;
                // Both captured values must be non-null; checkNotNullParameter throws a
                // NullPointerException if either is null.
                Intrinsics.checkNotNullParameter(fileViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(recentFilesAdapter, "this$0");
                ImageView imageView = fileViewHolder.thumbnail;
                Intrinsics.checkNotNullExpressionValue(drawable, "icon");
                // Renders the drawable into a bitmap of its intrinsic size. A drawable with no
                // intrinsic size reports -1, and createBitmap rejects sizes of zero or less, so
                // each side is kept at one pixel or more.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bounds must match the bitmap before drawing, otherwise the drawable paints
                // within whatever bounds it last had, which may be empty.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                Intrinsics.checkNotNullExpressionValue(bitmap, "bmp");
                imageView.setImageBitmap(bitmap);
                return;
            default:
                FileSizeRequest fileSizeRequest = (FileSizeRequest) this.first;
                List list = (List) this.second;
                MoreActivity moreActivity = (MoreActivity) this.third;
                int state = MoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fileSizeRequest, "$imageSize");
                Intrinsics.checkNotNullParameter(moreActivity, "this$0");
                // A value of 0 means no size has been filled in, so the size of every file in
                // every entry is summed. A nonzero value is shown as it is. Example: entries
                // holding files of 100 and 250 bytes and a file of 50 bytes give 400. The sum is
                // stored back into the request, so a later run with the same request skips the
                // loop.
                if (fileSizeRequest.value == 0L) {
                    for (FileEntry fileEntry : (List<FileEntry>) list) {
                        Iterator it = fileEntry.files.iterator();
                        while (it.hasNext()) {
                            FileItem fileItem = (MediaItem) it.next();
                            fileSizeRequest.value += fileItem.size;
                        }
                    }
                }
                ((AppCompatTextView) moreActivity.findViewById(2131362939)).setText(FileSizeFormatter.format(fileSizeRequest.value));
                return;
        }
    }
}
