package clients

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.explorer.adapters.FileListAdapter
import app.explorer.adapters.MediaFileAdapter

/** Draws an APK's adaptive icon into a bitmap and shows it on the row's icon (a storage or picker list's row). */
class AdaptiveIconRunnable(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: RecyclerView.Adapter<*>,
    private val icon: Drawable,
    private val kind: Int
) : Runnable {
    override fun run() {
        val bitmap = Bitmap.createBitmap(icon.intrinsicWidth.coerceAtLeast(1), icon.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        icon.setBounds(0, 0, canvas.width, canvas.height)
        icon.draw(canvas)
        if (holder is MediaFileAdapter.DocumentViewHolder) holder.icon?.setImageBitmap(bitmap)
        else (holder as FileListAdapter.FileHolder).iconView?.setImageBitmap(bitmap)
    }
}
