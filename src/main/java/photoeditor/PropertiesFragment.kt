/*
 * Inflates the brush properties layout and wires its two sliders and its colour row, so every
 * change goes straight to the listener. The colour row builder sits in the companion, so the text
 * dialog reuses it for its own colours.
 */
package photoeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.example.fileexplorer.R

/** The brush's properties: size and opacity sliders and a row of colours, each change told to the listener. */
class PropertiesFragment : DialogFragment() {
    interface PropertiesListener {
        fun onColorChanged(color: Int)
        fun onOpacityChanged(percent: Int)
        fun onBrushSizeChanged(size: Int)
    }

    var listener: PropertiesListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_brush_properties, container, false)
        root.findViewById<SeekBar>(R.id.sbSize).setOnSeekBarChangeListener(onChange { listener?.onBrushSizeChanged(it) })
        root.findViewById<SeekBar>(R.id.sbOpacity).setOnSeekBarChangeListener(onChange { listener?.onOpacityChanged(it) })
        addColorRow(root.findViewById(R.id.colorRow)) { listener?.onColorChanged(it) }
        return root
    }

    private fun onChange(changed: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // fromUser is ignored, so a progress value set in code is reported the same way as a drag.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = changed(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    companion object {
        /**
         * Each literal is written as a Long with full alpha and narrowed by toInt. This keeps the
         * same 32 ARGB bits, held as a negative Int.
         */
        val COLORS = intArrayOf(0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0xFFE53935.toInt(), 0xFF43A047.toInt(), 0xFF1E88E5.toInt(), 0xFFFDD835.toInt())

        /** One swatch a colour in [row]; a tap picks its colour. */
        fun addColorRow(row: LinearLayout, picked: (Int) -> Unit) {
            for (color in COLORS) {
                row.addView(View(row.context).apply {
                    setBackgroundColor(color)
                    // A width of 0 with weight 1 shares the row equally among the swatches. The
                    // height is 40 dp in pixels, for example 80 px at density 2.0.
                    layoutParams = LinearLayout.LayoutParams(0, (40 * resources.displayMetrics.density).toInt(), 1f)
                    setOnClickListener { picked(color) }
                })
            }
        }
    }
}
