package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.c_2;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.MoreActivity;
import com.example.fileexplorer.activity.WhatsappActivity;

import editor.BrushDrawingView;
import editor.BrushViewChangeListener;
import editor.OnPhotoEditorListener;
import editor.PhotoEditor;
import editor.ViewType;

import java.util.ArrayList;

/**
 * Click handler shared by two screens. The mode value decides both the action and which activity
 * type target must be.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final c_2 target;

    public ActionClickListener(c_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 needs target to be an ImageEditActivity, and any other mode needs a MoreActivity.
        // A mismatched pair throws ClassCastException on click.
        switch (mode) {
            case 0: {
                // Undo the most recent edit in the photo editor
                ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
                int requestCode = ImageEditActivity.requestCode;
                g_2.r(imageEditActivity, "this$0");
                PhotoEditor photoEditor = imageEditActivity.photoEditor;
                if (photoEditor != null) {
                    // Undo with an empty edit history does nothing.
                    if (photoEditor.addedViews.size() > 0) {
                        ArrayList<View> addedViews = photoEditor.addedViews;
                        View lastView = addedViews.get(addedViews.size() - 1);
                        // A brush view stays in the layout across strokes, so undo pops only its
                        // last stroke instead of removing the whole view.
                        if (lastView instanceof BrushDrawingView) {
                            BrushDrawingView brushView = photoEditor.brushDrawingView;
                            if (brushView != null) {
                                if (!brushView.drawnPaths.empty()) {
                                    // The popped stroke goes onto redoPaths so a redo can restore
                                    // it, and invalidate redraws the view without it.
                                    brushView.redoPaths.push(brushView.drawnPaths.pop());
                                    brushView.invalidate();
                                }
                                BrushViewChangeListener changeListener = brushView.changeListener;
                                if (changeListener != null) {
                                    // The change listener is cast to PhotoEditor, so any other
                                    // listener type would throw here.
                                    PhotoEditor listenerEditor = (PhotoEditor) changeListener;
                                    if (listenerEditor.addedViews.size() > 0) {
                                        ArrayList<View> listenerViews = listenerEditor.addedViews;
                                        View removedView = listenerViews.remove(listenerViews.size() - 1);
                                        // Brush views are only dropped from the history list and
                                        // never detached from the parent, so later strokes still
                                        // have somewhere to draw.
                                        if (!(removedView instanceof BrushDrawingView)) {
                                            listenerEditor.parentView.removeView(removedView);
                                        }
                                        listenerEditor.redoViews.add(removedView);
                                    }
                                    OnPhotoEditorListener editorListener = listenerEditor.editorListener;
                                    if (editorListener != null) {
                                        // The listener receives the count left after removal. For
                                        // example, 3 added views before undo report 2.
                                        editorListener.onViewRemoved(listenerEditor.addedViews.size());
                                    }
                                }
                                brushView.drawnPaths.empty();
                                return;
                            }
                            return;
                        }
                        ArrayList<View> views = photoEditor.addedViews;
                        // A non-brush view is removed from both the history and the layout, and is
                        // kept in redoViews for redo.
                        views.remove(views.size() - 1);
                        photoEditor.parentView.removeView(lastView);
                        photoEditor.redoViews.add(lastView);
                        if (photoEditor.editorListener != null) {
                            Object tag = lastView.getTag();
                            // Only views tagged with a ViewType trigger the removal callback.
                            if (tag != null && (tag instanceof ViewType)) {
                                OnPhotoEditorListener removeListener = photoEditor.editorListener;
                                ViewType viewType = (ViewType) tag;
                                removeListener.onViewRemoved(photoEditor.addedViews.size());
                            }
                        }
                    }
                    photoEditor.addedViews.size();
                    return;
                }
                return;
            }
            default: {
                // Open the WhatsApp screen
                MoreActivity moreActivity = (MoreActivity) this.target;
                int defaultFlag = MoreActivity.DEFAULT_FLAG;
                g_2.r(moreActivity, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("FileManager_More", "Whatsapp");
                moreActivity.startActivity(new Intent(moreActivity, WhatsappActivity.class));
                return;
            }
        }
    }
}
