/*
 * Runs on the UI thread to add up the sizes of every AudioFile in the loaded groups into the
 * shared audioSize holder, then writes the formatted total into audioSizeText.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatTextView;

import app.files.FileSizeFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.R;
import com.example.fileexplorer.activity.MoreActivity;
import refs.FileSizeRequest;
import app.model.AudioFile;
import app.model.FileEntry;
import app.model.FileItem;

import java.util.Iterator;
import java.util.List;

public final class AudioSizeUpdater implements Runnable {
    public final FileSizeRequest audioSize;
    public final List groups;
    public final MoreActivity activity;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(audioSize, "$audioSize");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Summing happens only while the holder is still 0, so a later call keeps the stored total
        // and ignores its list; for example, groups holding files of size 100 and 250 set value to
        // 350, and the next run just shows 350 again.
        if (audioSize.value == 0) {
            for (FileEntry fileEntry : (List<FileEntry>) groups) {
                Iterator iterator = fileEntry.files.iterator();
                while (iterator.hasNext()) {
                    // The cast throws ClassCastException if a group holds anything other than
                    // AudioFile.
                    FileItem fileItem = (AudioFile) iterator.next();
                    audioSize.value += fileItem.size;
                }
            }

        }
        ((AppCompatTextView) activity.findViewById(R.id.audioSizeText))
                .setText(FileSizeFormatter.format(audioSize.value));
    }

    public AudioSizeUpdater(FileSizeRequest audioSize, List list, MoreActivity moreActivity) {
        this.audioSize = audioSize;
        groups = list;
        activity = moreActivity;
    }
}
