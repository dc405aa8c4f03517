/*
 * Does for documents what AudioSizeCallback does for audio: receives the loaded groups and posts a
 * DocumentSizeUpdater, carrying both size holders, to the UI thread.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.MoreActivity;
import listeners.ListListener;
import refs.FileSizeRequest;

import java.util.List;

public final class DocumentSizeCallback implements ListListener {
    public final MoreActivity activity;
    public final FileSizeRequest documentSize;
    public final FileSizeRequest audioSize;

    @Override
    public final void onListLoaded(List list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(documentSize, "$documentSize");
        Intrinsics.checkNotNullParameter(audioSize, "$audioSize");
        // The updater's constructor takes the list second and the activity third, unlike this
        // class's constructor, so the arguments are reordered here.
        activity.runOnUiThread(new DocumentSizeUpdater(documentSize, list, activity, audioSize));
    }

    public DocumentSizeCallback(MoreActivity moreActivity, FileSizeRequest fileSizeRequest, FileSizeRequest fileSizeRequest2) {
        activity = moreActivity;
        documentSize = fileSizeRequest;
        audioSize = fileSizeRequest2;
    }
}
