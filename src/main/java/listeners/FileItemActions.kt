package listeners

import androidx.recyclerview.widget.RecyclerView
import app.model.FileEntry

/** A tap on a storage row; the holder's class tells the row's kind. */
interface FileItemActions {
    fun onItemClick(holder: RecyclerView.ViewHolder?, data: FileEntry<*>)
}
