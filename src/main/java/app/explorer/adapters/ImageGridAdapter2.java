/*
 * Shows image thumbnails loaded by Glide from each MediaItem's path, with an optional camera cell
 * in front. When showCamera is true, adapter position 0 is the camera cell and position p shows
 * items[p − 1], so getItemCount adds one and the image opener subtracts one. The name filter
 * rebuilds items from allItems. CaptureImageClickListener writes currentPhotoPath and photoUri
 * back into this adapter when it starts the camera.
 */
package app.explorer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;

public final class ImageGridAdapter2 extends BaseMediaAdapter<MediaItem> implements Filterable {
    /**
     * Set by CaptureImageClickListener to the file path reserved for the most recent capture.
     */
    public String currentPhotoPath;
    public final Filter filter;
    /**
     * MediaStore URI of the row reserved for that capture; null if the insert returned none.
     */
    public Uri photoUri;
    /**
     * When false, the check icon is removed from the layout (GONE) on every image cell.
     */
    public boolean selectable = false;
    /**
     * Turning this on shifts every image by one position, so the adapter has to be notified.
     */
    public boolean showCamera;

    public ImageGridAdapter2(Context context, ArrayList arrayList) {
        super(context, arrayList);
        this.showCamera = false;
        this.filter = new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                ArrayList arrayList = new ArrayList();
                // An empty query restores every item from allItems.
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList.addAll(ImageGridAdapter2.this.allItems);
                } else {
                    // Case-insensitive substring match on the item name, with the query trimmed.
                    String lowerCase = charSequence.toString().toLowerCase().trim();
                    for (MediaItem folderItem : ImageGridAdapter2.this.allItems) {
                        if (folderItem.name.toLowerCase().contains(lowerCase)) {
                            arrayList.add(folderItem);
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = arrayList;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Refilled in place; values is always a list here because performFiltering always
                // sets one.
                ImageGridAdapter2.this.items.clear();
                ImageGridAdapter2.this.items.addAll((List) filterResults.values);
                ImageGridAdapter2.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // The camera cell hides the image views with INVISIBLE, keeping their space, and gets the
        // capture listener instead of the open listener.
        if (this.showCamera && i == 0) {
            imageViewHolder.cameraButton.setVisibility(View.VISIBLE);
            imageViewHolder.thumbnail.setVisibility(View.INVISIBLE);
            imageViewHolder.checkIcon.setVisibility(View.INVISIBLE);
            imageViewHolder.overlay.setVisibility(View.INVISIBLE);
            imageViewHolder.itemView.setOnClickListener(new CaptureImageClickListener(this));
        } else {
            imageViewHolder.cameraButton.setVisibility(View.INVISIBLE);
            imageViewHolder.thumbnail.setVisibility(View.VISIBLE);
            // In selection mode the check icon is shown; its selected state is set below.
            if (!this.selectable) {
                imageViewHolder.checkIcon.setVisibility(View.GONE);
            } else {
                imageViewHolder.checkIcon.setVisibility(View.VISIBLE);
            }

            // the first cell is the camera button when it is shown
            MediaItem imageItem = this.showCamera ? (MediaItem) this.items.get(i - 1) : (MediaItem) this.items.get(i);
            // centerCrop fills the cell, and a 300 ms cross-fade replaces whatever the recycled
            // view was showing.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(imageItem.path).apply(new RequestOptions().centerCrop());
            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
            requestBuilder.transition(transitionOptions).into(imageViewHolder.thumbnail);
            // Both branches set the check state and overlay so a recycled cell does not keep the
            // previous selection.
            if (imageItem.selected) {
                imageViewHolder.checkIcon.setSelected(true);
                imageViewHolder.overlay.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.checkIcon.setSelected(false);
                imageViewHolder.overlay.setVisibility(View.INVISIBLE);
            }
            // i is the adapter position including the camera offset; ImageOpenClickListener
            // computes its own index.
            imageViewHolder.itemView.setOnClickListener(new ImageOpenClickListener(this, i, imageViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(2131558700, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        if (layoutParams != null) {
            // The cell height is a third of the display width, e.g. a 1080px wide display gives
            // 360px; it is skipped if the layout has no params.
            layoutParams.height = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getWidth() / 3;
        }
        return new ImageViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // For example, 10 items with the camera shown gives 11 cells.
        return this.showCamera ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Caches the camera button, thumbnail, selection overlay and check icon of one grid cell.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView cameraButton;

        public ImageView checkIcon;
        public View overlay;
        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.cameraButton = (ImageView) view.findViewById(2131362396);
            this.thumbnail = (ImageView) view.findViewById(2131362401);
            this.overlay = view.findViewById(2131362771);
            this.checkIcon = (ImageView) view.findViewById(2131361999);
        }
    }
}
