package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import bitmap.PooledBitmapResource;

import com.bumptech.glide.b_2;

import java.security.MessageDigest;
import java.util.Objects;

import pool.ReusableBitmapPool;

import resource.CachedResource;

import transform.ImageTransformation;

/**
 * Applies a bitmap transformation to a GIF by transforming its first frame. The transformation and
 * the transformed frame are then passed to the frame loader.
 */
public final class GifFrameTransformation implements ImageTransformation<GifDrawable> {
    public final ImageTransformation<Bitmap> transformation;

    public GifFrameTransformation(ImageTransformation<Bitmap> transformation) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.transformation = transformation;
    }

    @Override
    public CachedResource<GifDrawable> transform(Context context, CachedResource<GifDrawable> resource, int width, int height) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        ReusableBitmapPool bitmapPool = b_2.b(context).A;
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        PooledBitmapResource frameResource = new PooledBitmapResource(firstFrame, bitmapPool);
        CachedResource<Bitmap> transformed = this.transformation.transform(context, frameResource, width, height);
        // The untransformed frame is only released when the transformation produced a new one.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }

        // The transformed frame is taken from the result. That result may be the original frame
        // resource if the transformation returned it unchanged.
        Bitmap transformedFrame = (Bitmap) transformed.get();
        ImageTransformation<Bitmap> transformation = this.transformation;
        gifDrawable.state.frameLoader.setFrameTransformation(transformation, transformedFrame);
        // Returns the same resource; the drawable is changed in place, not replaced.
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        // Cache keys, equals and hashCode all delegate to the wrapped transformation. Wrappers of
        // equal transformations therefore compare equal and produce the same digest.
        this.transformation.updateDigest(digest);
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
