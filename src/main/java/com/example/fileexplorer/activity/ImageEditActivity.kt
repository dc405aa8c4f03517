package com.example.fileexplorer.activity

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.example.fileexplorer.R
import ja.burhanrashid52.photoeditor.PhotoEditorView

import app.callbacks.ActionClickListener
import app.callbacks.CallbackDispatcher
import app.callbacks.TextColorCallback
import app.callbacks.ToolbarClickListener
import app.browser.listeners.ActivityClickListener2
import app.browser.listeners.MultiActionClickListener

import photoeditor.EmojiFragment
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import photoeditor.PropertiesFragment
import ja.burhanrashid52.photoeditor.ViewType
import photoeditor.TextEditorDialog

/**
 * Edits the image given by the "imagePath" extra. Receives photo editor, brush property and emoji
 * callbacks. Each button is wired to its own listener class with this activity and an integer
 * code.
 */
class ImageEditActivity : AppCompatActivity(), OnPhotoEditorListener, PropertiesFragment.PropertiesListener,
    EmojiFragment.EmojiListener {

    companion object {
        const val requestCode = 0
        const val DEFAULT_FLAG = 0
    }

    @JvmField var photoEditor: PhotoEditor? = null;
    private var photoEditorView: PhotoEditorView? = null;

    private var toolButton: AppCompatImageView? = null
    private var undoButton: AppCompatImageView? = null
    var textButton: AppCompatImageView? = null
    var brushButton: AppCompatImageView? = null
    private var shareButton: AppCompatImageView? = null
    var emojiButton: AppCompatImageView? = null
    private var backButton: AppCompatImageView? = null

    @JvmField var sliderLayout: LinearLayout? = null
    @JvmField var toolbarLayout: LinearLayout? = null

    @JvmField var doneButton: AppCompatTextView? = null

    @JvmField var brushPropertiesFragment: PropertiesFragment? = null
    @JvmField var emojiFragment: EmojiFragment? = null

    @JvmField var imageNamePrefix = "/IMG_";
    @JvmField var imagePath = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_edit)

        toolButton = findViewById<AppCompatImageView>(R.id.toolButton)
        textButton = findViewById<AppCompatImageView>(R.id.setTextButton)
        undoButton = findViewById<AppCompatImageView>(R.id.undoButton)
        brushButton = findViewById<AppCompatImageView>(R.id.brushButton)
        shareButton = findViewById<AppCompatImageView>(R.id.shareButton)
        emojiButton = findViewById<AppCompatImageView>(R.id.emoji)
        sliderLayout = findViewById<LinearLayout>(R.id.sliderLayout);
        toolbarLayout = findViewById<LinearLayout>(R.id.toolbarLayout)
        doneButton = findViewById<AppCompatTextView>(R.id.done)
        backButton = findViewById<AppCompatImageView>(R.id.backIcon);

        photoEditorView = findViewById<PhotoEditorView>(R.id.photoEditorView)
        imagePath = intent.getStringExtra("imagePath") ?: ""

        photoEditorView?.source?.setImageURI(Uri.parse(imagePath))
        brushPropertiesFragment = PropertiesFragment()
        emojiFragment = EmojiFragment()
        // Both fragments get their listener before use so their callbacks reach this activity.
        emojiFragment!!.listener = this
        brushPropertiesFragment?.listener = this

        val editorBuilder = PhotoEditor.Builder(this, photoEditorView!!)
        // Set on the builder before PhotoEditor is constructed from it.
        editorBuilder.isTextPinchScalable = true;
        photoEditor = editorBuilder.build()
        photoEditor?.setOnPhotoEditorListener(this);
        toolButton?.setOnClickListener(ActionClickListener(this, 0))
        backButton?.setOnClickListener(ActivityClickListener2(this, 1))
        // Redo: the image-editor kind of ClickDispatcher (4), run here until that merged listener builds.
        textButton?.setOnClickListener { photoEditor?.redo() }
        shareButton?.setOnClickListener(app.ui.files.DispatchClickListener(this, 1))
        brushButton?.setOnClickListener(ToolbarClickListener(this, 0))
        undoButton?.setOnClickListener(app.download.ui.ClickHandler(this, 2))
        doneButton?.setOnClickListener(MultiActionClickListener(this, 3))

    }

    override fun onStopViewChangeListener(viewType: ViewType) {

    }

    override fun onBrushSizeChanged(size: Int) {

        if (photoEditor != null) {
            photoEditor?.brushSize = size.toFloat()
        };
    }

    override fun onOpacityChanged(percent: Int) {
        // The library maps 0–100 percent to 0–255 alpha. 50 gives 127 (127.5 truncated) and 100 gives 255.
        photoEditor?.setOpacity(percent)
    }

    override fun onColorChanged(color: Int) {
        if (photoEditor != null) {
            photoEditor?.brushColor = color
        };
    }

    /**
     * Brush drawing mode is switched off before the emoji view is added. The new view gets a
     * multi-touch listener tied to the parent and source image so it can be moved on its own
     * (the library's addEmoji).
     */
    override fun onEmojiClick(text: String?) {

        text?.let { photoEditor?.addEmoji(it) }
    }

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        // Opens the editor prefilled with the current text and colour. The result goes to the
        // given rootView through TextColorCallback.
        val t = TextEditorDialog.show(this, text, colorCode)
        t.textEditorListener = TextColorCallback(
            this,
            rootView
        )
    }

    override fun onStartViewChangeListener(viewType: ViewType) {

    }

    /**
     * A non-empty stack shows the slider and the tool button at full opacity. An empty one dims
     * the tool button to 0.5.
     */
    override fun onAddViewListener(viewType: ViewType, stackSize: Int) {
        if (stackSize > 0) {
            sliderLayout?.visibility = View.VISIBLE
            toolButton?.alpha = 1.0f

        } else {
            toolButton?.alpha = 0.5f

        }

    }

    override fun onTouchSourceImage(event: MotionEvent) {
    }

    /**
     * Removing a view always restores the text button. The tool button is dimmed only when the
     * paint stack is empty.
     */
    override fun onRemoveViewListener(viewType: ViewType, paintStackCount: Int) {
        textButton?.alpha = 1.0f
        if (paintStackCount == 0) {
            toolButton?.alpha = 0.5f
        }
    }

}
