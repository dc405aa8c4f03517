// Left out of the build: the parts of ActionClickListener.java that it no longer holds (inlined PhotoEditor internals (undo, addText, editText, addEmoji bodies and the drawing view's fields), which photoeditor 3.0.2 keeps internal: the code calls the library's undo/addText/editText/addEmoji instead).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 7-7 of the first commit's ActionClickListener.java
import androidx.appcompat.app.c_2;

// ---- lines 14-20 of the first commit's ActionClickListener.java
import editor.BrushDrawingView;
import editor.BrushViewChangeListener;
import editor.OnPhotoEditorListener;
import editor.PhotoEditor;
import editor.ViewType;

import java.util.ArrayList;

// ---- lines 28-28 of the first commit's ActionClickListener.java
    public final c_2 target;

// ---- lines 30-30 of the first commit's ActionClickListener.java
    public ActionClickListener(c_2 target, int mode) {

// ---- lines 47-107 of the first commit's ActionClickListener.java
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
