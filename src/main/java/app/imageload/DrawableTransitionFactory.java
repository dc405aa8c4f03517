/*
 * Glide transition factory that skips animation for images served from the memory cache. Otherwise
 * it returns one cross-fade transition with the configured duration, created on first use and
 * reused after that.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class DrawableTransitionFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public DrawableCrossFadeTransition crossFadeTransition;

    public DrawableTransitionFactory(int duration) {
        this.duration = duration;
    }

    @Override
    public final Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        Transition<Drawable> sessionHelper;
        if (dataSource == DataSource.MEMORY_CACHE) {
            sessionHelper = NoTransition.get();
        } else {
            // Cross-fade is disabled, so TransitionDrawable draws the new layer over the old one
            // instead of also fading the old one out.
            if (crossFadeTransition == null) {
                crossFadeTransition = new DrawableCrossFadeTransition(duration, false);
            }
            sessionHelper = crossFadeTransition;
        }
        return sessionHelper;
    }
}
