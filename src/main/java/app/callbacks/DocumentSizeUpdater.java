/*
 * Runs on the UI thread to add up the sizes of the loaded document files into documentSize and
 * show the formatted result in documentSizeText. DocumentSizeCallback builds it and passes in both
 * size holders.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatTextView;

import app.files.FileSizeFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.R;
import com.example.fileexplorer.activity.MoreActivity;
import refs.FileSizeRequest;
import app.model.FileEntry;
import app.model.FileItem;
import model.FileItem2;

import java.util.Iterator;
import java.util.List;

public final class DocumentSizeUpdater implements Runnable {
    public final FileSizeRequest documentSize;
    public final List groups;
    public final MoreActivity activity;
    public final FileSizeRequest audioSize;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(documentSize, "$documentSize");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(audioSize, "$audioSize");
        // A non-zero holder counts as already computed, so the groups are summed only once; with
        // files of size 40 and 60 the holder becomes 100, and later runs only show it again.
        if (documentSize.value == 0) {
            for (FileEntry fileEntry : (List<FileEntry>) groups) {
                Iterator iterator = fileEntry.files.iterator();
                while (iterator.hasNext()) {
                    // Each entry must be a FileItem2; anything else makes the cast throw
                    // ClassCastException.
                    FileItem fileItem = (FileItem2) iterator.next();
                    documentSize.value += fileItem.size;
                }
            }
        }
        ((AppCompatTextView) activity.findViewById(R.id.documentSizeText))
                .setText(FileSizeFormatter.format(documentSize.value));
    }

    public DocumentSizeUpdater(FileSizeRequest fileSizeRequest, List list, MoreActivity moreActivity, FileSizeRequest fileSizeRequest2) {
        documentSize = fileSizeRequest;
        groups = list;
        activity = moreActivity;
        audioSize = fileSizeRequest2;
    }
}
