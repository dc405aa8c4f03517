// Left out of the build: the parts of ImageEditActivity.kt that it no longer holds (inlined PhotoEditor internals (undo, addText, editText, addEmoji bodies and the drawing view's fields), which photoeditor 3.0.2 keeps internal: the code calls the library's undo/addText/editText/addEmoji instead).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 6-7 of the first commit's ImageEditActivity.kt
import android.widget.FrameLayout
import android.widget.ImageView

// ---- lines 9-9 of the first commit's ImageEditActivity.kt
import android.widget.TextView

// ---- lines 16-16 of the first commit's ImageEditActivity.kt
import com.example.fileexplorer.photoEditor.PhotoEditorView

// ---- lines 18-20 of the first commit's ImageEditActivity.kt
import actions.ClickHandler
import app.ui.files.DispatchClickListener
import imageedit.ActionClickListener

// ---- lines 24-24 of the first commit's ImageEditActivity.kt
import app.browser.listeners.ClickDispatcher

// ---- lines 28-30 of the first commit's ImageEditActivity.kt
import photoeditor.MultiTouchListener
import photoeditor.OnPhotoEditorListener
import photoeditor.PhotoEditor

// ---- lines 32-32 of the first commit's ImageEditActivity.kt
import photoeditor.TabListener

// ---- lines 34-34 of the first commit's ImageEditActivity.kt
import photoeditor.TouchGestureListener

// ---- lines 48-48 of the first commit's ImageEditActivity.kt
    var photoEditor: PhotoEditor? = null;

// ---- lines 59-60 of the first commit's ImageEditActivity.kt
    private var sliderLayout: LinearLayout? = null
    private var toolbarLayout: LinearLayout? = null

// ---- lines 62-62 of the first commit's ImageEditActivity.kt
    private var doneButton: AppCompatTextView? = null

// ---- lines 64-65 of the first commit's ImageEditActivity.kt
    private var brushPropertiesFragment: PropertiesFragment? = null
    private var emojiFragment: EmojiFragment? = null

// ---- lines 67-68 of the first commit's ImageEditActivity.kt
    private var imageNamePrefix = "/IMG_";
    private var imagePath = "";

// ---- lines 95-95 of the first commit's ImageEditActivity.kt
        val editorBuilder = PhotoEditor.Builder(this, photoEditorView)

// ---- lines 97-99 of the first commit's ImageEditActivity.kt
        editorBuilder.textScalable = true;
        photoEditor = PhotoEditor(editorBuilder)
        photoEditor?.listener = this;

// ---- lines 102-103 of the first commit's ImageEditActivity.kt
        textButton?.setOnClickListener(ClickDispatcher(this, 4))
        shareButton?.setOnClickListener(DispatchClickListener(this, 1))

// ---- lines 105-105 of the first commit's ImageEditActivity.kt
        undoButton?.setOnClickListener(ClickHandler(this, 2))

// ---- lines 110-110 of the first commit's ImageEditActivity.kt
    override fun onStopViewChange() {

// ---- lines 117-117 of the first commit's ImageEditActivity.kt
            photoEditor?.brushView?.setBrushSize(size.toFloat())

// ---- lines 122-123 of the first commit's ImageEditActivity.kt
        // Maps 0–100 percent to 0–255 alpha. 50 gives 127 (127.5 truncated) and 100 gives 255.
        photoEditor?.brushView?.setOpacity((percent / 100.0 * 255).toInt())

// ---- lines 128-128 of the first commit's ImageEditActivity.kt
            photoEditor?.brushView?.setBrushColor(color)

// ---- lines 134-134 of the first commit's ImageEditActivity.kt
     * multi-touch listener tied to the parent and source image so it can be moved on its own.

// ---- lines 138-168 of the first commit's ImageEditActivity.kt
        photoEditor?.apply {

            brushView.setBrushDrawingMode(false);
            val emoji = TabListener.EMOJI

            val rootView: View = inflateView(
                emoji
            )
            val emojiTextView = rootView.findViewById<View>(R.id.emojiTextView) as TextView
            val imageViewContainer = rootView.findViewById<View>(R.id.imgImageContainer) as FrameLayout
            val emojiImageView = rootView.findViewById<View>(R.id.imgPhotoEditorImage) as ImageView

            // TextView.textSize is in scaled pixels (sp), so this is 56 sp.
            emojiTextView.textSize =56F

            emojiTextView.setText(text)
            val multiTouchListener = MultiTouchListener(
                parentView,
                sourceImage,
                listener
            )
            multiTouchListener.gestureListener = TouchGestureListener(
                imageViewContainer,
                emojiImageView
            )
            rootView.setOnTouchListener(
                multiTouchListener
            )
            addViewToParent(rootView, emoji)

        }

// ---- lines 171-171 of the first commit's ImageEditActivity.kt
    override fun onEditTextChange(rootView: View, text: String, colorCode: Int) {

// ---- lines 181-181 of the first commit's ImageEditActivity.kt
    override fun onStartViewChange() {

// ---- lines 189-189 of the first commit's ImageEditActivity.kt
    override fun onViewAdded(stackSize: Int) {

// ---- lines 205-205 of the first commit's ImageEditActivity.kt
    override fun onViewRemoved(paintStackCount: Int) {
