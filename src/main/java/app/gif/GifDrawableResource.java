/*
 * Wraps a GifDrawable as a pooled resource. It reports its size from the frame data and prepares
 * the first frame for drawing. On recycle it stops the drawable and tears down its shared
 * FrameLoader.
 */
package app.gif;

import drawable.BaseDrawableResource;

public final class GifDrawableResource extends BaseDrawableResource<GifDrawable> {

    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        FrameLoader loader = ((GifDrawable) this.drawable).state.frameLoader;
        // The size is the frame sequence's byte size plus the loader's baseOffset.
        return loader.frameSequence.getByteSize() + loader.baseOffset;
    }

    @Override
    public void recycle() {
        ((GifDrawable) this.drawable).stop();
        // The drawable is stopped first so it leaves the loader's subscribers. Setting recycled
        // then makes draw skip and start throw.
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.recycled = true;
        FrameLoader loader = gifDrawable.state.frameLoader;
        loader.callbacks.clear();
        if (loader.firstFrame != null) {
            // The first frame goes back to the bitmap pool, and the field is nulled so the loader
            // no longer holds it.
            loader.bitmapPool.put(loader.firstFrame);
            loader.firstFrame = null;
        }

        loader.loading = false;
        if (loader.currentState != null) {
            // Each of the three frame states is released to the cache and then cleared.
            loader.stateCache.release(loader.currentState);
            loader.currentState = null;
        }

        if (loader.pendingState != null) {
            loader.stateCache.release(loader.pendingState);
            loader.pendingState = null;
        }

        if (loader.nextState != null) {
            loader.stateCache.release(loader.nextState);
            loader.nextState = null;
        }

        loader.frameSequence.clear();
        // Once cleared, any later startLoop on this loader throws.
        loader.cleared = true;
    }

    @Override
    public void initialize() {
        ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
    }
}
