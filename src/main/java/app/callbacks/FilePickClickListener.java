/*
 * Click handler that walks every entry of the activity's fileList and requires each entry's path
 * and name to be non-null.
 */
package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.NormalFilePickActivity;

import java.util.ArrayList;

public final class FilePickClickListener implements View.OnClickListener {
    public final NormalFilePickActivity activity;

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < activity.fileList.size(); i++) {
            String path = activity.fileList.get(i).path;
            String name = activity.fileList.get(i).name;
            // A null path or name makes checkNotNullParameter throw, which stops the loop at that
            // entry.
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(name, "name");
        }
        throw null;
    }

    public FilePickClickListener(NormalFilePickActivity normalFilePickActivity) {
        activity = normalFilePickActivity;
    }
}
