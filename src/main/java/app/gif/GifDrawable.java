/*
 * Draws an animated GIF by showing whichever frame a shared FrameLoader currently holds, falling
 * back to the first frame. start and setVisible subscribe the drawable to the loader through
 * startLoop, and stop or hiding unsubscribes it through stopLoop. Each loaded frame arrives in
 * onFrameAvailable, which redraws, counts completed loops, and stops once maxLoops is reached or
 * no callback remains. GifState wraps the loader, so drawables made from the same constant state
 * share one loader.
 */
package app.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.bumptech.glide.b_2;

import decoder.FrameDecoder;

import java.util.Objects;

import transform.ImageTransformation;

import app.util.MiscUtils;

public final class GifDrawable extends Drawable implements FrameLoader.FrameCallback, Animatable {
    /**
     * Created lazily and recomputed in draw only when boundsDirty is set.
     */
    public Rect destRect;
    /**
     * Set by GifDrawableResource.recycle; after that, draw does nothing and startLoop and
     * setVisible reject calls.
     */
    public boolean recycled;
    public boolean boundsDirty;
    public final GifState state;
    public int loopCount;
    /**
     * started records that start was requested, and running records that this drawable is
     * subscribed to the loader. Hiding clears running but keeps started, so showing the drawable
     * again resumes.
     */
    public boolean started;
    public boolean running;
    public boolean visible = true;
    /**
     * -1 means loop without limit.
     */
    public int maxLoops = -1;
    public Paint paint;

    public static final class GifState extends ConstantState {
        public final FrameLoader frameLoader;

        public GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }

        @Override
        public Drawable newDrawable() {
            return new GifDrawable(this);
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return this.newDrawable();
        }

        @Override
        public int getChangingConfigurations() {
            // No configuration changes affect this state.
            return 0;
        }
    }

    public GifDrawable(Context context, FrameDecoder decoder, ImageTransformation<Bitmap> transformation, int width, int height, Bitmap firstFrame) {
        this(
                new GifState(
                        new FrameLoader(
                                b_2.b(context), decoder, width, height, transformation, firstFrame)));
    }

    public GifDrawable(GifState state) {
        Objects.requireNonNull(state, "Argument must not be null");
        this.state = state;
    }

    @Override
    public void onFrameAvailable() {
        // Walk up to the outermost callback; without one the drawable is no longer attached.
        Callback callback;
        for (callback = this.getCallback(); callback instanceof Drawable; callback = ((Drawable) callback).getCallback()) {
        }
        if (callback == null) {
            // Stopping unsubscribes from the loader, so a detached drawable no longer keeps frames
            // loading.
            this.stop();
            this.invalidateSelf();

        } else {
            this.invalidateSelf();
            FrameLoader loader = this.state.frameLoader;
            FrameLoader.FrameState currentState = loader.currentState;
            int frameIndex;
            if (currentState != null) {
                frameIndex = currentState.frameIndex;

            } else {
                // Before any frame is loaded, -1 never equals the last index, so no loop is
                // counted.
                frameIndex = -1;
            }

            // A loop counts when the last frame appears. Example: with 10 frames, index 9
            // increments loopCount.
            if (frameIndex == loader.frameSequence.getFrameCount() - 1) {
                this.loopCount++;
            }

            int limit = this.maxLoops;
            // Example: with maxLoops 3, the drawable stops the third time the last frame is shown.
            if (limit != -1 && this.loopCount >= limit) {
                this.stop();
            }
        }
    }

    @Override
    public ConstantState getConstantState() {
        return this.state;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.boundsDirty = true;
    }

    @Override
    public int getIntrinsicHeight() {
        // The intrinsic size is the target size given to the loader, not the bitmap's own size.
        return this.state.frameLoader.targetHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.state.frameLoader.targetWidth;
    }

    // -2 is PixelFormat.TRANSLUCENT
    @Override
    public int getOpacity() {
        return -2;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void setAlpha(int alpha) {
        this.getPaint().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        this.getPaint().setColorFilter(filter);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        MiscUtils.checkArgument(!this.recycled, "Cannot change the visibility of a recycled resource. Ensure that you unset the Drawable from your View before changing the View's visibility.");
        this.visible = visible;
        // Hiding unsubscribes but leaves started set; showing restarts the loop only if start had
        // been called.
        if (!visible) {
            this.stopLoop();

        } else if (this.started) {
            this.startLoop();
        }

        return super.setVisible(visible, restart);
    }

    @Override
    public void start() {
        this.started = true;
        // Resetting the count makes maxLoops apply afresh on each start.
        this.loopCount = 0;
        if (this.visible) {
            this.startLoop();
        }
    }

    public void startLoop() {
        MiscUtils.checkArgument(!this.recycled, "You cannot start a recycled Drawable. Ensure thatyou clear any references to the Drawable when clearing the corresponding request.");
        // A single-frame image needs no loader, so it is only redrawn.
        if (this.state.frameLoader.frameSequence.getFrameCount() == 1) {
            this.invalidateSelf();

        } else if (!this.running) {
            this.running = true;
            FrameLoader loader = this.state.frameLoader;
            if (loader.cleared) {
                throw new IllegalStateException("Cannot subscribe to a cleared frame loader");
            }
            if (loader.callbacks.contains(this)) {
                throw new IllegalStateException("Cannot subscribe twice in a row");
            }
            boolean empty = loader.callbacks.isEmpty();
            loader.callbacks.add(this);
            // The first subscriber starts the loader.
            if (empty && !loader.loading) {
                loader.loading = true;
                loader.cleared = false;
                loader.loadNextFrame();
            }
            this.invalidateSelf();
        }
    }

    @Override
    public void stop() {
        this.started = false;
        this.stopLoop();
    }

    public void stopLoop() {
        this.running = false;
        FrameLoader loader = this.state.frameLoader;
        loader.callbacks.remove(this);
        // Only the last subscriber to leave stops the loader; other drawables sharing it keep it
        // running.
        if (loader.callbacks.isEmpty()) {
            loader.loading = false;
        }
    }

    public Paint getPaint() {
        if (this.paint == null) {
            // 2 is Paint.FILTER_BITMAP_FLAG
            this.paint = new Paint(2);
        }

        return this.paint;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!this.recycled) {
            // Gravity.FILL stretches the intrinsic size to the whole bounds, so destRect ends
            // equal to the bounds.
            if (this.boundsDirty) {
                int width = this.getIntrinsicWidth();
                int height = this.getIntrinsicHeight();
                Rect bounds = this.getBounds();
                if (this.destRect == null) {
                    this.destRect = new Rect();
                }

                // 119 is Gravity.FILL
                Gravity.apply(119, width, height, bounds, this.destRect);
                this.boundsDirty = false;
            }

            FrameLoader loader = this.state.frameLoader;
            FrameLoader.FrameState currentState = loader.currentState;
            // The first frame is drawn until the loader holds a current frame.
            Bitmap frame = currentState != null ? currentState.frame : loader.firstFrame;
            // Covers a draw before any bounds change: destRect is then empty and nothing visible
            // is drawn.
            if (this.destRect == null) {
                this.destRect = new Rect();
            }
            // A null source rect draws the whole bitmap scaled into destRect.
            canvas.drawBitmap(frame, (Rect) null, this.destRect, this.getPaint());
        }
    }

    public Bitmap getFirstFrame() {
        return this.state.frameLoader.firstFrame;
    }
}
