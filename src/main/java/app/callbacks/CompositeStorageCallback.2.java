// Left out of the build: the parts of CompositeStorageCallback.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-5 of the first commit's CompositeStorageCallback.java
import android.database.sqlite.SQLiteDatabase;

import callback.DirectoryResultCallback;

// ---- lines 12-12 of the first commit's CompositeStorageCallback.java
import java.util.Objects;

// ---- lines 15-16 of the first commit's CompositeStorageCallback.java
 * One object serves three callback interfaces. The runtime type of owner must match the method
 * that is called, or the cast throws.

// ---- lines 18-18 of the first commit's CompositeStorageCallback.java
public final class CompositeStorageCallback implements DirectoryResultCallback, m8.x_2.a_2, cc.d_2 {

// ---- lines 23-29 of the first commit's CompositeStorageCallback.java
    }

    @Override
    public final void q(cc.i task) {
        kf.l0_2.a_2 completionListener = (kf.l0_2.a_2) this.owner;
        int flag = kf.j0_2.B;
        completionListener.a();

// ---- lines 38-38 of the first commit's CompositeStorageCallback.java
        if (storageActivity.ignoreDirectoryResults) {

// ---- lines 44-56 of the first commit's CompositeStorageCallback.java
        storageActivity.runOnUiThread(new DirectoryListRunnable(list, storageActivity, results));
    }

    @Override
    public final Object apply(Object sqLiteDatabase) {
        m8.x_2 eventStore = (m8.x_2) this.owner;
        b8.b_2 encoding = m8.x_2.F;
        // Clears the dropped-event table, then stamps the last upload time with the current
        // reading of eventStore.B. It returns null because there is no result.
        Objects.requireNonNull(eventStore);
        ((SQLiteDatabase) sqLiteDatabase).compileStatement("DELETE FROM log_event_dropped").execute();
        ((SQLiteDatabase) sqLiteDatabase).compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.B.a()).execute();
        return null;
