package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import photoeditor.TextEditorDialog;

/**
 * Updates an existing text overlay, rootView, in place instead of adding a new one.
 */
public final class TextColorCallback implements TextEditorDialog.TextEditor {
    public final ImageEditActivity activity;
    public final View rootView;

    public TextColorCallback(ImageEditActivity imageEditActivity, View view) {
        this.activity = imageEditActivity;
        this.rootView = view;
    }

    @Override
    public final void onColorPicked(String text, int color) {
        ImageEditActivity imageEditActivity = this.activity;
        View view = this.rootView;
        int requestCode = ImageEditActivity.requestCode;
        Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "$rootView");
        PhotoEditor photoEditor = imageEditActivity.photoEditor;
        if (photoEditor != null) {
            TextStyleBuilder styleBuilder = new TextStyleBuilder();
            styleBuilder.getValues().put(TextStyleBuilder.TextStyle.COLOR, color);
            // The library's editText skips the update when the view has no text field, is no
            // longer among the editor's added views (for example after undo), or the new text is
            // empty. Empty text therefore never clears a label. It keeps the history order.
            photoEditor.editText(view, text, styleBuilder);
        }
    }
}
