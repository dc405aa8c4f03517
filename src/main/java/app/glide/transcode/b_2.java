/*
 * Wraps a bitmap resource in a lazily created drawable resource, using the Resources held in
 * source.
 */
package app.glide.transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class b_2 implements d_2 {
    public final Object source;

    public b_2(Object source) {
        this.source = source;
    }

    public b_2(Resources resources) {
        this.source = resources;
    }

    @Override
    public final Resource c(Resource toTranscode, Options options) {
        // The Object constructor accepts any value, but this cast needs a Resources instance or it
        // throws ClassCastException.
        Resources resources = (Resources) source;
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
