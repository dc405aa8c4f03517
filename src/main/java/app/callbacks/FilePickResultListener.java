/*
 * Handles a picker result. A null item opens the system chooser so the user can pick any openable
 * file from another app. A real FileItem2 is added to the selection, and the whole selection is
 * returned to the caller as the activity finishes.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.example.fileexplorer.activity.NormalFilePickActivity;
import app.explorer.adapters.ResultCallback;
import model.FileItem2;

public final class FilePickResultListener implements ResultCallback {
    public final NormalFilePickActivity activity;

    @Override
    public final void onResult(boolean z, Object obj) {
        FileItem2 file = (FileItem2) obj;
        if (file == null) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            intent.addCategory("android.intent.category.OPENABLE");
            Intent chooser = Intent.createChooser(intent, "");
            try {
                // The chosen file comes back through the activity's onActivityResult with request
                // code 6384.
                activity.startActivityForResult(chooser, 6384);
            } catch (ActivityNotFoundException e) {
                // no app can pick a file; nothing to do
            }
        } else {
            activity.selectedFiles.add(file);
            Intent intent3 = new Intent();
            intent3.putParcelableArrayListExtra("ResultPickFILE", activity.selectedFiles);
            // -1 is Activity.RESULT_OK, and the selection travels under the ResultPickFILE key.
            activity.setResult(-1, intent3);
            activity.finish();
        }
    }

    public FilePickResultListener(NormalFilePickActivity activity2) {
        activity = activity2;
    }
}
