/*
 * Glide transition that fades from whatever the target ImageView currently shows to the newly
 * loaded drawable over the given duration. Both drawables are stacked in a TransitionDrawable,
 * which is started and set on the target; returning true tells Glide that the transition set the
 * drawable itself.
 */
package app.imageload;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableCrossFadeTransition implements Transition<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;

    public DrawableCrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public final boolean transition(Drawable data, Transition.ViewAdapter target) {
        Drawable drawable = (Drawable) data;
        ImageViewTarget<?> viewTarget = (ImageViewTarget<?>) target;
        Drawable drawable2 = ((ImageView) viewTarget.getView()).getDrawable();
        // With nothing shown yet, a ColorDrawable(0) serves as the start layer so the two-layer
        // transition still works.
        if (drawable2 == null) drawable2 = new ColorDrawable(0);
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { drawable2, drawable });
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(duration);
        viewTarget.setDrawable(transitionDrawable);
        return true;
    }
}
