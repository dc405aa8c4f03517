/*
 * Edits a piece of text and its colour in a dialog. show passes the starting text and colour as
 * fragment arguments, and onCreateView loads them. The shared colour row recolours the field, and
 * Done closes the dialog before handing back the text and the chosen colour.
 */
package photoeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.example.fileexplorer.R

/** The text dialog: a text field and a row of colours; Done hands the text and colour to the listener. */
class TextEditorDialog : DialogFragment() {
    interface TextEditor {
        fun onColorPicked(text: String, color: Int)
    }

    var textEditorListener: TextEditor? = null
    private var color = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_text_editor, container, false)
        val input = root.findViewById<EditText>(R.id.add_text_edit_text)
        // The colour is reloaded from the arguments each time the view is created, so a pick lives
        // only in this field until Done.
        color = requireArguments().getInt(EXTRA_COLOR)
        input.setText(requireArguments().getString(EXTRA_TEXT))
        input.setTextColor(color)
        PropertiesFragment.addColorRow(root.findViewById(R.id.colorRow)) {
            color = it
            input.setTextColor(it)
        }
        root.findViewById<View>(R.id.add_text_done).setOnClickListener {
            dismiss()
            // The listener gets the field's text as typed, which may be empty, with the last
            // colour tapped or else the starting one.
            textEditorListener?.onColorPicked(input.text.toString(), color)
        }
        return root
    }

    companion object {
        private const val EXTRA_TEXT = "extra_input_text"
        private const val EXTRA_COLOR = "extra_color_code"

        /** Shows the dialog on [activity] with [inputText] in [colorCode]. */
        @JvmStatic
        fun show(activity: AppCompatActivity, inputText: String?, colorCode: Int): TextEditorDialog {
            val dialog = TextEditorDialog()
            // The fragment manager keeps the arguments, so they outlive a recreation of the
            // dialog.
            dialog.arguments = Bundle().apply {
                putString(EXTRA_TEXT, inputText)
                putInt(EXTRA_COLOR, colorCode)
            }
            dialog.show(activity.supportFragmentManager, "TextEditorDialog")
            return dialog
        }
    }
}
