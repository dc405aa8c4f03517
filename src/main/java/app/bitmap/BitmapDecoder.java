package app.bitmap;

import android.graphics.Bitmap;

import java.io.IOException;

import decode.DecodeOptions;
import decode.Decoder;
import resource.ResourceHolder;
import util.BitmapUtil;

/**
 * Pass-through decoder: accepts any Bitmap and returns it unchanged, ignoring the requested width
 * and height.
 */
public final class BitmapDecoder implements Decoder<Bitmap, Bitmap> {
    @Override
    public final ResourceHolder<Bitmap> decode(Bitmap bitmap, int width, int height, DecodeOptions options) throws IOException {
        return new BitmapDecoder.BitmapResource(bitmap);
    }

    @Override
    public final boolean handles(Bitmap bitmap, DecodeOptions options) throws IOException {
        return true;
    }

    public static final class BitmapResource implements ResourceHolder<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Release does nothing; the bitmap is neither recycled nor pooled, so its owner keeps it.
         */
        @Override
        public void release() {
        }

        @Override
        public int getSize() {
            return BitmapUtil.getByteSize(this.bitmap);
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
