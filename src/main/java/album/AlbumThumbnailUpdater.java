package album;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Puts the placeholder in a tab view's thumbnail slot, when the view has one. */
public final class AlbumThumbnailUpdater {
    public static void update(Context context, View albumView, String url, int thumbId, int placeholderId) {
        View thumb = albumView.findViewById(thumbId);
        if (thumb instanceof ImageView) {
            ((ImageView) thumb).setImageResource(placeholderId);
        }
    }
}
