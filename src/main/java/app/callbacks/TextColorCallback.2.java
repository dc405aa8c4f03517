// Left out of the build: the parts of TextColorCallback.java that it no longer holds (inlined PhotoEditor internals (undo, addText, editText, addEmoji bodies and the drawing view's fields), which photoeditor 3.0.2 keeps internal: the code calls the library's undo/addText/editText/addEmoji instead).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-3 of the first commit's TextColorCallback.java
import android.text.TextUtils;

// ---- lines 5-5 of the first commit's TextColorCallback.java
import android.widget.TextView;

// ---- lines 8-8 of the first commit's TextColorCallback.java
import com.example.fileexplorer.R;

// ---- lines 11-13 of the first commit's TextColorCallback.java
import editor.PhotoEditor;
import editor.TextEditorDialog;
import editor.TextStyleBuilder;

// ---- lines 37-54 of the first commit's TextColorCallback.java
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

// ---- lines 58-58 of the first commit's TextColorCallback.java
}
