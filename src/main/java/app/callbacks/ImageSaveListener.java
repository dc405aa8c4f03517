package app.callbacks;

import android.widget.Toast;

import com.example.fileexplorer.activity.ImageEditActivity;

import java.io.File;

import ja.burhanrashid52.photoeditor.PhotoEditor;

/** The editor's save result: says where the edited image went and closes the editor, or why it failed. */
public final class ImageSaveListener implements PhotoEditor.OnSaveListener {
    public final File file;
    public final ImageEditActivity activity;

    public ImageSaveListener(File file, ImageEditActivity activity) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String imagePath) {
        Toast.makeText(activity, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(activity, "Failed to save image", Toast.LENGTH_SHORT).show();
    }
}
