package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import listeners.ListListener;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One object serves three callback interfaces. The runtime type of owner must match the method
 * that is called, or the cast throws.
 */
public final class CompositeStorageCallback implements ListListener, m8.x_2.a_2, cc.d_2 {
    public final Object owner;

    public CompositeStorageCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void q(cc.i task) {
        kf.l0_2.a_2 completionListener = (kf.l0_2.a_2) this.owner;
        int flag = kf.j0_2.B;
        completionListener.a();
    }

    @Override
    public final void onListLoaded(List list) {
        StorageActivity storageActivity = (StorageActivity) this.owner;
        int defaultFlag = StorageActivity.DEFAULT_FLAG;
        g_2.r(storageActivity, "this$0");
        // Results that arrive while this flag is set are dropped without touching the UI.
        if (storageActivity.ignoreDirectoryResults) {
            return;
        }
        ArrayList results = new ArrayList<>();
        // The list is handed to a runnable posted with runOnUiThread, so the view update runs on
        // the main thread.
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
    }
}
