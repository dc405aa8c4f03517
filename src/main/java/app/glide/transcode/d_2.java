/*
 * Contract for converting a Glide resource of type Z into type R.
 */
package app.glide.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface d_2<Z, R> {
    Resource<R> c(Resource<Z> toTranscode, Options options);
}
