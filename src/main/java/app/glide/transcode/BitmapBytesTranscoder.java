package app.glide.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import q5.h_2;

import s5.v_2;

public final class BitmapBytesTranscoder implements d_2<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * The output is always JPEG at quality 100, so any alpha channel in the bitmap is not kept.
     */
    public BitmapBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public final v_2<byte[]> c(v_2<Bitmap> toTranscode, h_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        toTranscode.b();
        return new a6.b_2(os.toByteArray());
    }
}
