/*
 * Lists files by name, with an icon chosen from the file's extension and a check mark for selected
 * items. Rows bind from items, the visible list kept by BaseMediaAdapter, while FileFilter
 * rebuilds items from allItems by name. APK files show the icon of the package inside the archive,
 * read without installing it. Taps go to FileClickListener, which resolves the row's current
 * position and passes a FileEntry2 to the OnItemClickListener.
 */
package app.explorer.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.browser.clients.ItemClickListener;
import app.component.FontHolder;
import app.files.DurationFormatter;
import listeners.OnItemClickListener;
import model.FileItem2;

public final class FileAdapter extends BaseMediaAdapter<FileItem2> implements Filterable {
    /**
     * One filter per adapter; getFilter always hands out this same instance.
     */
    public final FileFilter filter;
    /**
     * Used for inflation, the screen width and the display density when binding.
     */
    public Context hostContext;
    public OnItemClickListener listener;


    public FileAdapter(Context context, OnItemClickListener listener) {
        super(context, new ArrayList());
        this.filter = new FileFilter(this);
        this.hostContext = context;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FileAdapter.FileViewHolder holder = (FileAdapter.FileViewHolder) viewHolder;
        // The badge is hidden on every bind and is never made visible in this adapter.
        holder.badge.setVisibility(View.GONE);
        FileItem2 item = (FileItem2) this.items.get(position);
        holder.nameView.setTypeface(FontHolder.typeface);
        TextView nameView = holder.nameView;
        // The displayed name is derived from the path, while filtering matches the item's name
        // field.
        nameView.setText(DurationFormatter.getFileName((this.items.get(position)).path));
        // Measuring with 0, 0 (UNSPECIFIED) gives the width the whole name would need on a single
        // line.
        holder.nameView.measure(0, 0);
        // wrap long names onto two lines when they don't fit next to the icon
        if (holder.nameView.getMeasuredWidth() > DurationFormatter.getScreenWidth(this.hostContext) - ((int) ((this.hostContext.getResources().getDisplayMetrics().density * 120.0f) + 0.5f))) {
            holder.nameView.setLines(2);
        } else {
            holder.nameView.setLines(1);
        }

        // Office documents, PDF, TXT and CSV share one icon; the test is on the lowercased path's
        // ending, so "notes.TXT" matches, and so does a path ending "mydoc" with no dot.
        if (!item.path.toLowerCase().endsWith("xls") && !item.path.toLowerCase().endsWith("xlsx") && !item.path.toLowerCase().endsWith("doc") && !item.path.toLowerCase().endsWith("docx") && !item.path.toLowerCase().endsWith("ppt") && !item.path.toLowerCase().endsWith("pptx") && !item.path.toLowerCase().endsWith("pdf") && !item.path.toLowerCase().endsWith("txt") && !item.path.toLowerCase().endsWith("csv")) {
            if (item.path.toLowerCase().endsWith("apk")) {
                // Flag 1 is PackageManager.GET_ACTIVITIES; a null result means the archive could
                // not be parsed, and the fallback icon is used.
                PackageInfo packageArchiveInfo = holder.itemView.getContext().getPackageManager().getPackageArchiveInfo((String) this.items.get(position).path, 1);
                if (packageArchiveInfo != null) {
                    // Pointing sourceDir and publicSourceDir at the archive lets loadIcon read
                    // resources from the uninstalled APK file.
                    packageArchiveInfo.applicationInfo.sourceDir = (this.items.get(position)).path;
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    applicationInfo.publicSourceDir = (this.items.get(position)).path;
                    Drawable loadIcon = applicationInfo.loadIcon(holder.itemView.getContext().getPackageManager());
                    try {
                        // Only API 26 and above take this path; older releases always get the
                        // fallback icon.
                        if (Build.VERSION.SDK_INT >= 26) {

                            // Adaptive icons are not BitmapDrawables, so they are handed to a
                            // Runnable posted on the icon view instead of being drawn here.
                            if (loadIcon instanceof AdaptiveIconDrawable) {
                                holder.icon.post(new ItemClickListener(this, holder, loadIcon, 1));
                            } else {
                                try {
                                    // Any other drawable type fails this cast and falls to the
                                    // fallback icon in the catch.
                                    Bitmap bitmap = ((BitmapDrawable) loadIcon).getBitmap();
                                    holder.icon.setImageBitmap(bitmap);
                                } catch (Exception unused) {
                                    holder.icon.setImageResource(2131231331);
                                }
                            }
                        } else {
                            holder.icon.setImageResource(2131231331);
                        }
                    } catch (Exception unused) {
                        holder.icon.setImageResource(2131231331);
                    }
                } else {
                    holder.icon.setImageResource(2131231331);
                }
            } else if (item.path.toLowerCase().endsWith("zip")) {
                // Zip, rar and jar archives each get their own icon; any other extension gets a
                // default icon.
                holder.icon.setImageResource(2131231343);
            } else if (item.path.toLowerCase().endsWith("rar")) {
                holder.icon.setImageResource(2131231339);
            } else if (item.path.toLowerCase().endsWith("jar")) {
                holder.icon.setImageResource(2131231338);
            } else {
                holder.icon.setImageResource(2131231184);
            }
        } else {
            holder.icon.setImageResource(2131231336);
        }
        // Both branches set visibility because a recycled holder may still show the previous
        // item's check mark.
        if (item.selected) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        // A new listener each bind; it looks up the position when clicked, not now.
        holder.itemView.setOnClickListener(new FileClickListener(this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated unattached (false); RecyclerView attaches the row itself.
        return new FileViewHolder(LayoutInflater.from(this.hostContext).inflate(2131558701, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Caches the row's icon, name, badge and check views for reuse across binds.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView badge;

        public ImageView checkIcon;
        public ImageView icon;
        public TextView nameView;

        public FileViewHolder(View view) {
            super(view);

            this.icon = (ImageView) view.findViewById(2131362290);
            this.nameView = (TextView) view.findViewById(2131362965);

            this.badge = (ImageView) view.findViewById(2131361999);
            this.checkIcon = (ImageView) view.findViewById(2131362377);

        }
    }
}
