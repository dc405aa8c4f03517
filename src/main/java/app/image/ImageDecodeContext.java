/*
 * Bundles image header parsers, an ImageCache, a BitmapPool and a ContentResolver into one holder.
 * All four references are final and are set only by the constructor. DEFAULT is one EmptyFactory
 * instance shared by every user of the class.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import support.EmptyFactory;

import java.util.List;

import pool.BitmapPool;

public final class ImageDecodeContext {
    public static final EmptyFactory DEFAULT = new EmptyFactory();

    public final ImageCache pool;
    public final BitmapPool arrayPool;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    public ImageDecodeContext(List<ImageHeaderParser> parsers, ImageCache pool, BitmapPool arrayPool, ContentResolver resolver) {
        this.pool = pool;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }

}
