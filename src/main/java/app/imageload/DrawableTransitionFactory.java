package app.imageload;

import android.graphics.drawable.Drawable;

public final class DrawableTransitionFactory implements NativeAdFactory<Drawable> {
    public final int duration;
    public DrawableCrossFadeTransition crossFadeTransition;

    public DrawableTransitionFactory(int duration) {
        this.duration = duration;
    }

    /**
     * Images from the memory cache appear at once, and everything else cross-fades. The cross-fade
     * object is built on first use and reused for later loads.
     */
    @Override
    public final SessionHelper build(q5.a_2 dataSource) {
        SessionHelper sessionHelper;
        if (dataSource == q5.a_2.MEMORY_CACHE) {
            sessionHelper = InstantTransition.INSTANCE;
        } else {
            if (crossFadeTransition == null) {
                crossFadeTransition = new DrawableCrossFadeTransition(duration, false);
            }
            sessionHelper = crossFadeTransition;
        }
        return sessionHelper;
    }
}
