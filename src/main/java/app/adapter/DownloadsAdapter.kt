/*
 * Shows a list of DownloadFileInfo records as cards and passes clicks and popup-menu choices to a
 * DownloadActionListener. onCreateViewHolder inflates the card layout and looks up each required
 * child view into a SettingsCardBinding held by a DownloadViewHolder. onBindViewHolder fills the
 * date, name and size texts and picks an icon type from the MIME prefix. It may swap the icon for
 * a file preview, then sets the footer and click handler by the item's state. updateIcon maps an
 * icon type to a drawable and a tint, and showMenu builds popups from single entries made by
 * addMenuItem.
 */
package app.adapter

import app.browser.listeners.ToolbarClickListener2
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsCardBinding
import app.browser.listeners.AppearanceOrDownloadClickListener
import app.browser.listeners.BackPressOrDownloadClickListener
import app.browser.listeners.BookmarkClickListener
import app.browser.listeners.DialogOrDownloadClickListener
import app.download.ui.ActionClickListener
import app.files.FileSizeFormatter
import app.util.MiscUtils
import androidx.viewbinding.ViewBindings
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.bumptech.glide.Glide
import android.widget.ProgressBar
import java.net.URLConnection

/*
  A downloads adapter for providing downloaded files info to the main
  app which handles on click like actions.
 */
class DownloadsAdapter(
  @JvmField val context: Context, private val downloadedItems: List<DownloadFileInfo>,
  @JvmField val listener: DownloadActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Inflates without attaching, as RecyclerView expects. Each lookup below first stores its ID
    // in missingId. If that lookup returns null, the thrown message then names the exact view that
    // was absent.
    val view = LayoutInflater.from(parent.context).inflate(2131558558, parent, false)
    var missingId = 2131362291
    val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362291)
    if (iconView != null) {
      missingId = 2131362325
      val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362325)
      if (imageView != null) {
        missingId = 2131362398
        val actionIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362398)
        if (actionIcon != null) {
          missingId = 2131362448
          val container = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362448)
          if (container != null) {
            // The inflated root itself is cast to LinearLayout, so a different root type throws
            // ClassCastException here instead of the missing-view error.
            val rootLayout = view as LinearLayout
            missingId = 2131362456
            val footerRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362456)
            if (footerRow != null) {
              missingId = 2131362656
              // This ProgressBar and the TextView checked further down are only tested for
              // presence. Neither is passed into the binding.
              if (ViewBindings.findChildViewById<ProgressBar>(view, 2131362656) != null) {
                missingId = 2131362957
                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362957)
                if (titleText != null) {
                  missingId = 2131362962
                  if (ViewBindings.findChildViewById<TextView>(view, 2131362962) != null) {
                    missingId = 2131362963
                    val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131362963)
                    if (subtitleText != null) {
                      missingId = 2131362964
                      val captionText = ViewBindings.findChildViewById<TextView>(view, 2131362964)
                      if (captionText != null) {
                        // rootLayout is passed twice, so one LinearLayout fills two constructor
                        // slots of the binding.
                        val binding = SettingsCardBinding(
                          rootLayout, iconView, imageView, actionIcon, container, rootLayout,
                          footerRow, titleText, subtitleText, captionText
                        )
                        return DownloadViewHolder(binding)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. missingId still holds the ID of that failed
    // lookup.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun getItemCount(): Int {
    return downloadedItems.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder returns only DownloadViewHolder, whatever the view
    // type.
    val downloadsBinding = (holder as DownloadViewHolder).binding
    val downloadedItem = downloadedItems[position]
    downloadsBinding.subtitleText.setText(downloadedItem.name)
    // The date shows as day/month/year followed by a separator. The size goes into the caption,
    // which states 512, 4 and 2 later overwrite with a string resource.
    downloadsBinding.titleText.setText(MiscUtils.formatDate(downloadedItem.startTime, "dd/MM/yyyy") + " | ")
    downloadsBinding.captionText.setText(MiscUtils.formatSize(downloadedItem))
    // These are the default handlers. The optionsRow handler is never replaced. The imageView
    // handler is replaced for states 512, 4, 1, 0 and 2, so only other states keep the
    // AppearanceOrDownloadClickListener.
    downloadsBinding.optionsRow.setOnClickListener(
      DialogOrDownloadClickListener(
        downloadedItem,
        this,
        1
      )
    )
    downloadsBinding.imageView.setOnClickListener(
      AppearanceOrDownloadClickListener(
        this,
        downloadedItem,
        1
      )
    )

    val mime = downloadedItem.mimeType
    // The prefix is the text before the first slash. For example, "video/mp4" gives "video" and
    // icon type 3, and a prefix such as "application" falls to type 1.
    val prefix: String = mime.substring(0, mime.indexOf("/"))
    val iconType = when (prefix) {
      "image" -> 4
      "audio" -> 2
      "video" -> 3
      else -> 1
    }
    // The type icon is applied first, so the card has an icon even when no preview is started
    // below.
    updateIcon(iconType, holder)
    try {
      // A failure in resolving the file or starting the preview is caught by the outer handler and
      // only printed, so the type icon stays.
      val file = FileSizeFormatter.getFile(context, downloadedItem.root)
      // Images and videos always get a preview; other files only when their name looks like an image
      val hasPreview = iconType == 4 || iconType == 3 || try {
        URLConnection.guessContentTypeFromName(file.path).startsWith("image")
      } catch (e: Exception) {
        false
      }
      // Only items in state 1 get a preview. An image in state 0, for example, keeps its type icon
      // and tint.
      if (hasPreview && downloadedItem.state == 1) {
        try {
          // The extra iconView shows only for type 3 and is hidden for images and image-named
          // files.
          if (iconType == 3) {
            downloadsBinding.iconView.visibility = View.VISIBLE
          } else {
            downloadsBinding.iconView.visibility = View.GONE
          }
          val preview = downloadsBinding.actionIcon
          // The file is decoded as a bitmap into actionIcon, the same view updateIcon fills, so
          // the preview replaces the type icon. Centre-crop and zero padding make it fill the
          // view.
          Glide.with(preview.context).asBitmap()
            .load(file)
            .into(preview)
          preview.setScaleType(ImageView.ScaleType.CENTER_CROP)
          preview.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
          // If setting up the preview throws on this thread, the type icon is applied again.
          updateIcon(iconType, holder)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // The footer is made visible before the switch because holders are recycled and state 1 hides
    // it. States without a branch keep it visible with the size caption.
    downloadsBinding.footerRow.setVisibility(View.VISIBLE)
    // Each handled state installs its own imageView handler, built with this adapter, the item and
    // a number.
    when (downloadedItem.state) {
      512 -> {
        downloadsBinding.captionText.setText(
          downloadsBinding.captionText.getContext().getString(2131953342)
        )
        downloadsBinding.imageView.setOnClickListener(
          ActionClickListener(this, downloadedItem, 2)
        )
      }
      4 -> {
        downloadsBinding.captionText.setText(
          downloadsBinding.captionText.getContext().getString(2131952087)
        )
        downloadsBinding.imageView.setOnClickListener(
          BackPressOrDownloadClickListener(this, downloadedItem, 1)
        )
      }
      1 -> {
        downloadsBinding.footerRow.setVisibility(View.GONE)
        downloadsBinding.imageView.setOnClickListener(
          ToolbarClickListener2(this, downloadedItem, 1)
        )
      }
      0 -> {
        downloadsBinding.footerRow.visibility = View.VISIBLE
        downloadsBinding.imageView.setOnClickListener(
          BookmarkClickListener(this, downloadedItem, 1)
        )
      }
      2 -> {
        downloadsBinding.captionText.setText(
          downloadsBinding.captionText.getContext().getString(2131952079)
        )
        downloadsBinding.imageView.setOnClickListener(
          DownloadItemClickListener(this, downloadedItem, 0)
        )
      }
      else -> {}
    }
  }

  /**
   * Types 1 and 5 share one drawable, and any type outside 1..5 gets a fallback drawable. The tint
   * is chosen by drawable, so types 2, 3 and 4 each get their own colour and every other drawable
   * gets "#fcf9e2".
   */
  fun updateIcon(iconType: Int, holder: DownloadViewHolder) {
    val iconRes = when (iconType) {
      1 -> 2131231017
      2 -> 2131231105
      3 -> 2131231186
      4 -> 2131231060
      5 -> 2131231017
      else -> 2131231022
    }
    val color = when (iconRes) {
      2131231060 -> {
        "#eff9ed"
      }
      2131231105 -> {
        "#fbedf0"
      }
      2131231186 -> {
        "#edf2f9"
      }
      else -> {
        "#fcf9e2"
      }
    }
    // Glide cancels an earlier request on the same view. A preview still loading into a recycled
    // actionIcon therefore cannot later overwrite this icon.
    Glide.with(holder.binding.actionIcon)
      .load(iconRes)
      .into(holder.binding.actionIcon)
    holder.binding.container.setBackgroundColor(Color.parseColor(color))
  }

  /**
   * Types outside 1..6 add nothing. Each added item's click returns true, marking the click
   * handled.
   */
  fun addMenuItem(
    menu: Menu,
    type: Int,
    item: DownloadFileInfo
  ) {
    // Each type adds one titled entry, so calling twice with the same type adds two entries. Types
    // 1, 3, 4 and 6 pass the whole record to the listener, while type 5 passes only its url.
    when (type) {
      1 ->
        menu.add(2131952623).setOnMenuItemClickListener {
          // Exceptions from onOpenFile are swallowed, so the menu click still reports handled.
          try {
            listener.onOpenFile(item)
          } catch (e: java.lang.Exception) {
          }
          true
        }
      2 ->
        menu.add(2131952604).setOnMenuItemClickListener {
          true
        }
      3 ->
        menu.add(2131953018).setOnMenuItemClickListener {
          listener.onDeleteFile(item)
          true
        }
      4 ->
        menu.add(com.calvetec.browser.R.string.download_share).setOnMenuItemClickListener {
          listener.onShare(item)
          true
        }
      5 ->
        menu.add(com.calvetec.browser.R.string.download_copy_link).setOnMenuItemClickListener {
          listener.onCopyLink(item.url)
          true
        }
      6 ->
        menu.add(2131953033).setOnMenuItemClickListener {
          listener.onCancelDownload(item)
          true
        }
    }
  }

  /**
   * Keeps the binding from onCreateViewHolder, so binding and updateIcon reach views without
   * repeated lookups.
   */
  inner class DownloadViewHolder(val binding: SettingsCardBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {}

  /**
   * Receives actions chosen from menus built by addMenuItem. onRename, onOpenUrl and
   * onRemoveFromDb are not called anywhere in this adapter.
   */
  interface DownloadActionListener {
    fun onOpenFile(downloadFileInfo: DownloadFileInfo)
    fun onDeleteFile(downloadFileInfo: DownloadFileInfo)
    fun onShare(downloadFileInfo: DownloadFileInfo)
    fun onCopyLink(url: String)
    fun onCancelDownload(downloadFileInfo: DownloadFileInfo)
    fun onRename(downloadFileInfo: DownloadFileInfo)
    fun onOpenUrl(url: String)
    fun onRemoveFromDb(downloadFileInfo: DownloadFileInfo)
  }

  /**
   * Entries appear in the order added: open (type 1), share (4) and delete (3). Cancel (6) is
   * added only when buttonsShown is true.
   */
  fun showMenu(v: View, item: DownloadFileInfo, buttonsShown: Boolean) {
    val popup = PopupMenu(v.context, v)
    val menu = popup.menu
    addMenuItem(menu, 1, item)
    addMenuItem(menu, 4, item)
    addMenuItem(menu, 3, item)
    if (buttonsShown) {
      addMenuItem(menu, 6, item)
    }
    popup.show()
  }

  companion object {
    @JvmStatic
    fun showFileMenu(adapter: DownloadsAdapter, view: View, downloadFileInfo: DownloadFileInfo) {
      val popupMenu = PopupMenu(view.getContext(), view)
      val menuInflater: MenuInflater = popupMenu.getMenuInflater()
      popupMenu.setOnMenuItemClickListener(DownloadPopupMenuListener(adapter, downloadFileInfo))
      menuInflater.inflate(2131623942, popupMenu.getMenu())
      popupMenu.show()
    }
  }
}
