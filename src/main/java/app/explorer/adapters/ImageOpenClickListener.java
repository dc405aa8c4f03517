/*
 * Opens ImagePagerActivity at the tapped image. It copies the adapter's current, possibly
 * filtered, items into StatusRepository, then passes the tapped image's index in that list as the
 * "pos" extra.
 */
package app.explorer.adapters;

import android.content.Intent;
import android.view.View;

import com.example.fileexplorer.activity.ImagePagerActivity;

import app.statussaver.StatusRepository;
import app.model.MediaItem;

public final class ImageOpenClickListener implements View.OnClickListener {
    public final ImageGridAdapter2 adapter;
    public final int position;
    public final ImageGridAdapter2.ImageViewHolder holder;

    public ImageOpenClickListener(ImageGridAdapter2 adapter, int position, ImageGridAdapter2.ImageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.adapter.showCamera) {
                MediaItem item = this.adapter.items.get(this.position - 1);
            } else {
                MediaItem item = this.adapter.items.get(this.position);
            }
            // The copy means later filtering of the adapter does not change the list handed over
            // here.
            StatusRepository.INSTANCE.setImageStatuses(new java.util.ArrayList<>(this.adapter.items));
            Intent intent = new Intent(this.holder.itemView.getContext(), ImagePagerActivity.class);
            // The holder's current position, minus one with the camera shown, indexes the same
            // list; e.g. the third cell with the camera shown sends pos 1.
            intent.putExtra("pos", this.adapter.showCamera ? this.holder.getAdapterPosition() - 1 : this.holder.getAdapterPosition());
            this.holder.itemView.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
