/*
 * Runs one of two deferred jobs, chosen by kind: kind 0 shows a text as a long toast on the
 * download service, and any other kind turns a media cursor into folder groups for a MediaQuery.
 * The target and payload fields are untyped and are cast inside run according to kind, so the
 * constructor's caller must pair them to match kind or the cast fails. For grouping, each cursor
 * row that passes the query's pattern becomes a FileItem2. That item is filed under a FileEntry
 * for its parent folder, and the finished list goes to the query's listener.
 */
package app.download.service;

import android.database.Cursor;
import android.widget.Toast;

import com.calvetec.browser.download.service.DownloadService;
import kotlin.jvm.internal.Intrinsics;

import app.files.DurationFormatter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import listeners.ListListener;
import media.MediaQuery;

import app.model.FileEntry;
import model.FileItem2;

public final class DownloadRunnable implements Runnable {
    /**
     * Zero selects the toast job; every other value selects the cursor grouping job.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            // Shows the given text as a long toast.
            case 0:
                DownloadService service = (DownloadService) this.target;
                String text = (String) this.payload;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(text, "text");
                Toast.makeText(service, text, Toast.LENGTH_LONG).show();
                break;

            // Groups the matching cursor rows by their parent folder and reports the result.
            default:
                MediaQuery mediaQuery = (MediaQuery) this.target;
                Cursor cursor = (Cursor) this.payload;
                Objects.requireNonNull(mediaQuery);
                try {
                    ArrayList folders = new ArrayList();
                    // Rewinds to before the first row so that moveToNext in the loop starts at row
                    // zero, even if the cursor was already read.
                    if (cursor.getPosition() != -1) {
                        cursor.moveToPosition(-1);
                    }

                    while (cursor.moveToNext()) {
                        var filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        if (filePath != null && mediaQuery.pattern.equals("*/*")
                                || filePath != null
                                && Pattern.compile(mediaQuery.pattern, 2).matcher(DurationFormatter.getFileName(filePath)).matches()) {
                            FileItem2 fileEntry = new FileItem2();
                            fileEntry.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            fileEntry.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            fileEntry.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            fileEntry.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            fileEntry.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            fileEntry.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                            FileEntry fileItem = new FileEntry<>();
                            fileItem.name = DurationFormatter.getFileName(DurationFormatter.getParentPath(fileEntry.path));
                            fileItem.path = DurationFormatter.getParentPath(fileEntry.path);
                            // contains and indexOf rely on FileEntry's equals, so rows whose
                            // parent folders compare equal share one entry, kept in first-seen
                            // order.
                            if (!folders.contains(fileItem)) {
                                fileItem.addItem(fileEntry);
                                folders.add(fileItem);
                            } else {
                                ((FileEntry) folders.get(folders.indexOf(fileItem))).addItem(fileEntry);
                            }
                        }
                    }

                    ListListener listener = mediaQuery.listener;
                    if (listener != null) {
                        listener.onListLoaded(folders);
                    }
                } catch (Exception e) {
                    // Any failure while reading rows drops the rows already grouped and reports an
                    // empty list instead.
                    ArrayList emptyList = new ArrayList();
                    ListListener listener = mediaQuery.listener;
                    if (listener != null) {
                        listener.onListLoaded(emptyList);
                    }
                }
                break;
        }
    }

    public DownloadRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
