package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import decode.DecodeOptions;
import decode.Decoder;
import resource.ResourceHolder;

/**
 * Decodes with the wrapped bitmap decoder, then wraps the result as a BitmapDrawable using
 * resources.
 */
public final class BitmapDrawableDecoder<DataType> implements Decoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final Decoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, Decoder<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final ResourceHolder<BitmapDrawable> decode(DataType data, int width, int height, DecodeOptions options) throws IOException {
        ResourceHolder<Bitmap> bitmapResource = this.bitmapDecoder.decode(data, width, height, options);
        return DrawableResources.wrap(this.resources, bitmapResource);
    }

    @Override
    public final boolean handles(DataType data, DecodeOptions options) throws IOException {
        // Accepts exactly what the wrapped decoder accepts, so handles and decode stay consistent.
        return this.bitmapDecoder.handles(data, options);
    }
}
