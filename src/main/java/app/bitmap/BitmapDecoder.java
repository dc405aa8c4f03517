/*
 * Lets Glide treat an in-memory Bitmap as decodable data. decode wraps the given bitmap in
 * BitmapResource, which reports its byte size and hands the same bitmap back from get().
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    @Override
    public final Resource<Bitmap> decode(Bitmap bitmap, int width, int height, Options options) throws IOException {
        // Width, height and options are ignored, so the bitmap is neither scaled nor copied.
        return new BitmapDecoder.BitmapResource(bitmap);
    }

    @Override
    public final boolean handles(Bitmap bitmap, Options options) throws IOException {
        // Returns true for any input, so no bitmap is ever rejected.
        return true;
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Recycle does nothing; the bitmap is neither recycled nor pooled, so its owner keeps it.
         */
        @Override
        public void recycle() {
        }

        @Override
        public int getSize() {
            // Glide computes this byte size from the bitmap's dimensions and config and uses it to
            // account for memory.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }
    }
}
