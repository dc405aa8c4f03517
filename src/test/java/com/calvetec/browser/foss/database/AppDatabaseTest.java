/*
 * Checks the Room DAOs of AppDatabase on an in-memory database that runs its queries on the
 * calling thread. read() turns a LiveData query into its latest value by observing it forever and
 * pumping the main looper. Each test gets its own database, which is closed after the test.
 */
package com.calvetec.browser.foss.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.calvetec.browser.data.model.download.DownloadFileInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v4.BookmarkItem;
import v4.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * allowMainThreadQueries and a query executor that runs tasks in place make both plain and
     * LiveData queries finish synchronously on the test thread.
     */
    private final AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
            .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();

    @After
    public void close() {
        db.close();
    }

    private static <T> T read(LiveData<T> live) {
        List<T> got = new ArrayList<>();
        // observeForever needs no lifecycle owner, and each value delivered is collected in order.
        live.observeForever(got::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest delivered value is returned; if none arrived, get(-1) throws
        // IndexOutOfBoundsException.
        return got.get(got.size() - 1);
    }

    @Test
    public void bookmarkIsSavedCountedAndDeletedByUrl() {
        db.bookmarkDao().insert(new BookmarkItem("Example", "https://example.com/"));
        assertEquals(1, db.bookmarkDao().countByUrl("https://example.com/"));
        List<BookmarkItem> all = read(db.bookmarkDao().getAll());
        assertEquals("Example", all.get(0).title);
        // The first insert into the fresh table is expected to get id 1.
        assertEquals(1, all.get(0).id);

        db.bookmarkDao().deleteByUrl("https://example.com/");
        assertEquals(0, db.bookmarkDao().countByUrl("https://example.com/"));
    }

    @Test
    public void historyIsListedNewestFirst() {
        db.historyDao().insert(new HistoryEntry("One", "https://one.example/", 1000L));
        db.historyDao().insert(new HistoryEntry("Two", "https://two.example/", 2000L));
        List<HistoryEntry> all = read(db.historyDao().getAllHistory());
        assertEquals(2, all.size());
        // The entry with the later time, 2000, comes first, so the query lists history by time
        // descending.
        assertEquals("https://two.example/", all.get(0).url);
        assertEquals(2000L, all.get(0).time);
    }

    @Test
    public void downloadRowKeepsRootAndResetMarksUnfinished() {
        DownloadFileInfo info = new DownloadFileInfo(0, "https://example.com/a.pdf", "application/pdf",
                Uri.parse("content://downloads/a.pdf"), "a.pdf", 1234L, true, 99L, 0);
        // insert returns the new row's id, which the lookups below use.
        long id = db.downloadDao().insert(info);
        DownloadFileInfo back = db.downloadDao().getById(id);
        assertEquals(Uri.parse("content://downloads/a.pdf"), back.getRoot());
        assertEquals(1234L, back.getSize());

        db.downloadDao().resetStates();
        // After resetStates the row's state must read exactly 516.
        assertEquals(516, db.downloadDao().getById(id).getState());
        // Looking up an id with no row returns null rather than throwing.
        assertNull(db.downloadDao().getById(id + 1));
    }
}
