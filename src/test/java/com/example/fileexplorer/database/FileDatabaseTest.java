/*
 * Checks that a row inserted with raw SQL into files_table is read back through the DAO, with its
 * path intact and id 1.
 */
package com.example.fileexplorer.database;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDatabaseTest {
    @Test
    public void storedFileIsReadBackByTheDao() {
        // allowMainThreadQueries lets the direct getAll call below run on the test thread.
        FileDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FileDatabase.class)
                .allowMainThreadQueries().build();
        // The insert leaves id out, so the database assigns the first row 1, which the assertion
        // below expects.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO files_table (name, path, type, timeStamp) VALUES (?, ?, ?, ?)",
                new Object[]{"a.txt", "/sdcard/a.txt", 2, 77L});
        List<FileExplorerFile> all = db.getFileDao().getAll();
        assertEquals(1, all.size());
        assertEquals("/sdcard/a.txt", all.get(0).path);
        assertEquals(Integer.valueOf(1), all.get(0).id);
        db.close();
    }
}
