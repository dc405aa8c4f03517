/*
 * Builds a five-column grid of emoji text views in code, with no layout file. A tap passes that
 * emoji to the listener, if one is set, and then dismisses the dialog.
 */
package photoeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** The emoji picker: a grid of emoji; a tap hands the emoji to the listener and closes the picker. */
class EmojiFragment : DialogFragment() {
    interface EmojiListener {
        fun onEmojiClick(text: String?)
    }

    /**
     * When this is null, a tap only closes the picker.
     */
    var listener: EmojiListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = GridLayout(requireContext()).apply { columnCount = 5 }
        for (codePoint in EMOJI) {
            // Character.toChars returns two chars for a code point above 0xFFFF, so every entry
            // still makes a whole string.
            val emoji = String(Character.toChars(codePoint))
            grid.addView(TextView(requireContext()).apply {
                text = emoji
                textSize = 32f
                setPadding(16, 16, 16, 16)
                setOnClickListener {
                    listener?.onEmojiClick(emoji)
                    dismiss()
                }
            })
        }
        return grid
    }

    companion object {
        val EMOJI = intArrayOf(0x1F600, 0x1F602, 0x1F60D, 0x1F60E, 0x1F622, 0x1F44D, 0x1F44F, 0x1F389, 0x2764, 0x1F525)
    }
}
