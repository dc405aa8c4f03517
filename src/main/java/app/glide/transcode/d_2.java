package app.glide.transcode;

import q5.h_2;

import s5.v_2;

/**
 * Converts a resource of type Z into one of type R.
 */
public interface d_2<Z, R> {
    v_2<R> c(v_2<Z> toTranscode, h_2 options);
}
