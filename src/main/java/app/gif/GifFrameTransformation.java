/*
 * Adapts a bitmap transformation to animated GIFs for Glide. It applies the wrapped transformation
 * to the drawable's first frame, then hands both the transformation and the transformed frame to
 * the drawable. Cache keys, equality and hash all delegate to the wrapped transformation, so two
 * wrappers around equal transformations act as the same cache key.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

public final class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> transformation;

    public GifFrameTransformation(Transformation<Bitmap> transformation) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.transformation = transformation;
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int width, int height) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        // The first frame is wrapped with Glide's bitmap pool, so recycling it returns the bitmap
        // there.
        BitmapResource frameResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = this.transformation.transform(context, frameResource, width, height);
        // The untransformed frame is only released when the transformation produced a new one.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }

        Bitmap transformedFrame = (Bitmap) transformed.get();
        Transformation<Bitmap> transformation = this.transformation;
        gifDrawable.setFrameTransformation(transformation, transformedFrame);
        // The same resource is returned; the drawable is updated in place rather than replaced.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // The disk cache key depends only on the wrapped transformation.
        this.transformation.updateDiskCacheKey(digest);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) obj;
            return this.transformation.equals(other.transformation);

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.transformation.hashCode();
    }
}
