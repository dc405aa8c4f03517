package app.browser.clients;

import android.graphics.drawable.Drawable;

import app.explorer.adapters.FileAdapter;

/**
 * Posted to a picker row's icon view: kind 1 shows an .apk file's adaptive icon (not a
 * BitmapDrawable) on the FileAdapter row once the bind has returned. (The chrome client's
 * thumbnail step, the same shape with kind 0, is UrlUpdateTask.)
 */
public final class ItemClickListener implements Runnable {
    public final Object adapter;
    public final Object holder;
    public final Object icon;
    public final int kind;

    public ItemClickListener(Object adapter, Object holder, Object icon, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((FileAdapter.FileViewHolder) holder).icon.setImageDrawable((Drawable) icon);
        }
    }
}
