// Left out of the build: the parts of ClickDispatcher.kt that it no longer holds (PhotoEditor's redo() inlined:
// the editor's redo and drawing stacks, which the served PhotoEditor library keeps internal; its redo() runs instead).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- the first commit's else branch of ClickDispatcher.kt, with its imports
import editor.DrawingView
import editor.ViewType

            else -> {
                val activity = target as ImageEditActivity
                val editor = activity.imageEditor
                if (editor != null) {
                    // Redo takes the most recently undone view from the end of redoViews.
                    if (editor.redoViews.size > 0) {
                        val redoViews = editor.redoViews
                        val lastView = redoViews[redoViews.size - 1]
                        // A drawing is redone stroke by stroke inside the drawing view
                        if (lastView is DrawingView) {
                            val drawingView = editor.drawingView
                            if (drawingView != null) {
                                if (!drawingView.redoPaths.empty()) {
                                    drawingView.drawnPaths.push(drawingView.redoPaths.pop())
                                    drawingView.invalidate()
                                }
                                val changeListener = drawingView.changeListener
                                // The listener is told even when no stroke was restored.
                                if (changeListener != null) {
                                    changeListener.onViewAdded(drawingView)
                                }
                                drawingView.redoPaths.empty()
                            }
                            return
                        }
                        // Any other view goes back into the parent and addedViews.
                        redoViews.removeAt(redoViews.size - 1)
                        editor.parentView.addView(lastView)
                        editor.addedViews.add(lastView)
                        val tag = lastView.tag
                        val listener = editor.listener
                        // The count is reported only for views tagged with a ViewType.
                        if (listener != null && tag != null && tag is ViewType) {
                            listener.onViewCountChanged(editor.addedViews.size)
                        }
                    }
                    editor.redoViews.size
                }
            }
