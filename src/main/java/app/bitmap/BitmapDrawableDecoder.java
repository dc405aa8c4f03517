/*
 * Adapts any Bitmap decoder into one that yields BitmapDrawable resources. The wrapped decoder
 * does both the decoding and the acceptance check, and the resulting bitmap is wrapped with the
 * stored Resources.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final Resource<BitmapDrawable> decode(DataType data, int width, int height, Options options) throws IOException {
        // Width, height and options go through unchanged, so any sizing is left to the wrapped
        // decoder.
        Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(data, width, height, options);
        // Glide's lazy resource builds the BitmapDrawable from these Resources only when it is
        // requested.
        return LazyBitmapDrawableResource.obtain(this.resources, bitmapResource);
    }

    @Override
    public final boolean handles(DataType data, Options options) throws IOException {
        return this.bitmapDecoder.handles(data, options);
    }
}
