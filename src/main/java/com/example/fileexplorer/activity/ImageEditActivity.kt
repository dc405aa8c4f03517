package com.example.fileexplorer.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.example.fileexplorer.R
import com.example.fileexplorer.photoEditor.PhotoEditorView

import actions.ClickHandler
import app.ui.files.DispatchClickListener
import imageedit.ActionClickListener
import app.callbacks.TextColorCallback
import app.callbacks.ToolbarClickListener
import app.browser.listeners.ActivityClickListener2
import app.browser.listeners.ClickDispatcher
import app.browser.listeners.MultiActionClickListener

import photoeditor.EmojiFragment
import photoeditor.MultiTouchListener
import photoeditor.OnPhotoEditorListener
import photoeditor.PhotoEditor
import photoeditor.PropertiesFragment
import photoeditor.TabListener
import photoeditor.TextEditorDialog
import photoeditor.TouchGestureListener

/**
 * Edits the image given by the "imagePath" extra. Receives photo editor, brush property and emoji
 * callbacks. Each button is wired to its own listener class with this activity and an integer
 * code.
 */
class ImageEditActivity : AppCompatActivity(), OnPhotoEditorListener, PropertiesFragment.PropertiesListener,
    EmojiFragment.EmojiListener {

    companion object {
        const val requestCode = 0
    }

    var photoEditor: PhotoEditor? = null;
    private var photoEditorView: PhotoEditorView? = null;

    private var toolButton: AppCompatImageView? = null
    private var undoButton: AppCompatImageView? = null
    var textButton: AppCompatImageView? = null
    var brushButton: AppCompatImageView? = null
    private var shareButton: AppCompatImageView? = null
    var emojiButton: AppCompatImageView? = null
    private var backButton: AppCompatImageView? = null

    private var sliderLayout: LinearLayout? = null
    private var toolbarLayout: LinearLayout? = null

    private var doneButton: AppCompatTextView? = null

    private var brushPropertiesFragment: PropertiesFragment? = null
    private var emojiFragment: EmojiFragment? = null

    private var imageNamePrefix = "/IMG_";
    private var imagePath = "";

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

        val editorBuilder = PhotoEditor.Builder(this, photoEditorView)
        // Set on the builder before PhotoEditor is constructed from it.
        editorBuilder.textScalable = true;
        photoEditor = PhotoEditor(editorBuilder)
        photoEditor?.listener = this;
        toolButton?.setOnClickListener(ActionClickListener(this, 0))
        backButton?.setOnClickListener(ActivityClickListener2(this, 1))
        textButton?.setOnClickListener(ClickDispatcher(this, 4))
        shareButton?.setOnClickListener(DispatchClickListener(this, 1))
        brushButton?.setOnClickListener(ToolbarClickListener(this, 0))
        undoButton?.setOnClickListener(ClickHandler(this, 2))
        doneButton?.setOnClickListener(MultiActionClickListener(this, 3))

    }

    override fun onStopViewChange() {

    }

    override fun onBrushSizeChanged(size: Int) {

        if (photoEditor != null) {
            photoEditor?.brushView?.setBrushSize(size.toFloat())
        };
    }

    override fun onOpacityChanged(percent: Int) {
        // Maps 0–100 percent to 0–255 alpha. 50 gives 127 (127.5 truncated) and 100 gives 255.
        photoEditor?.brushView?.setOpacity((percent / 100.0 * 255).toInt())
    }

    override fun onColorChanged(color: Int) {
        if (photoEditor != null) {
            photoEditor?.brushView?.setBrushColor(color)
        };
    }

    /**
     * Brush drawing mode is switched off before the emoji view is added. The new view gets a
     * multi-touch listener tied to the parent and source image so it can be moved on its own.
     */
    override fun onEmojiClick(text: String?) {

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
    }

    override fun onEditTextChange(rootView: View, text: String, colorCode: Int) {
        // Opens the editor prefilled with the current text and colour. The result goes to the
        // given rootView through TextColorCallback.
        val t = TextEditorDialog.show(this, text, colorCode)
        t.textEditorListener = TextColorCallback(
            this,
            rootView
        )
    }

    override fun onStartViewChange() {

    }

    /**
     * A non-empty stack shows the slider and the tool button at full opacity. An empty one dims
     * the tool button to 0.5.
     */
    override fun onViewAdded(stackSize: Int) {
        if (stackSize > 0) {
            sliderLayout?.visibility = View.VISIBLE
            toolButton?.alpha = 1.0f

        } else {
            toolButton?.alpha = 0.5f

        }

    }

    /**
     * Removing a view always restores the text button. The tool button is dimmed only when the
     * paint stack is empty.
     */
    override fun onViewRemoved(paintStackCount: Int) {
        textButton?.alpha = 1.0f
        if (paintStackCount == 0) {
            toolButton?.alpha = 0.5f
        }
    }

}
