package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.R;
import com.example.fileexplorer.activity.ImageEditActivity;

import editor.PhotoEditor;
import editor.TextEditorDialog;
import editor.TextStyleBuilder;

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
        g_2.r(imageEditActivity, "this$0");
        g_2.r(view, "$rootView");
        PhotoEditor photoEditor = imageEditActivity.photoEditor;
        if (photoEditor != null) {
            TextStyleBuilder styleBuilder = new TextStyleBuilder();
            styleBuilder.values.put(TextStyleBuilder.TextStyle.COLOR, color);
            TextView textView = (TextView) view.findViewById(R.id.tvPhotoEditorText);
            // The update is skipped when the view has no text field, is no longer among the
            // editor's added views (for example after undo), or the new text is empty. Empty text
            // therefore never clears a label.
            if (textView == null || !photoEditor.addedViews.contains(view) || TextUtils.isEmpty(text)) {
                return;
            }
            textView.setText(text);
            styleBuilder.applyStyle(textView);
            // Re-applying the layout params makes the parent lay the view out again for the new
            // text length.
            photoEditor.parentView.updateViewLayout(view, view.getLayoutParams());
            int indexOf = photoEditor.addedViews.indexOf(view);
            // The same view is written back at its own index, so the history order stays
            // unchanged.
            if (indexOf > -1) {
                photoEditor.addedViews.set(indexOf, view);
            }
        }
    }
}
