package app.callbacks;

import listeners.ListListener;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import photoeditor.TextEditorDialog;

import app.dialogs.TaskRunnable;
import app.explorer.FileListFragment;

import java.util.List;

/**
 * One object serves two callback interfaces. The runtime type of owner must match the method
 * invoked, or the cast throws.
 */
public final class CallbackDispatcher implements TextEditorDialog.TextEditor, ListListener {
    public final Object owner;

    public CallbackDispatcher(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onListLoaded(List list) {
        FileListFragment fragment = (FileListFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The list is passed on from the main thread through the fragment's activity.
        fragment.requireActivity().runOnUiThread(new TaskRunnable(fragment, list, 1));
    }

    /**
     * Adds a new text overlay with the picked text and color at size 30.
     */
    @Override
    public final void onColorPicked(String text, int color) {
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.owner;
        int requestCode = ImageEditActivity.requestCode;
        Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
        PhotoEditor photoEditor = imageEditActivity.photoEditor;
        if (photoEditor != null) {
            TextStyleBuilder styleBuilder = new TextStyleBuilder();
            styleBuilder.getValues().put(TextStyleBuilder.TextStyle.SIZE, 30.0f);
            styleBuilder.getValues().put(TextStyleBuilder.TextStyle.COLOR, color);
            // Brush mode is switched off so touches move the new text instead of drawing (the
            // library's addText).
            photoEditor.addText(text, styleBuilder);
        }
    }
}
