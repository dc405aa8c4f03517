/*
 * Draws an animated stroke. The constructor converts the stroke's cap and join types to Paint
 * values and passes them, with width, opacity and dash settings, to BaseContent. It then adds a
 * color animation to the layer. Value callbacks can override the color or attach a color-filter
 * animation. Each draw sets the paint's color, and its color filter when one exists, before
 * BaseContent draws.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import animation.AnimatedDrawable;
import animation.ContentProperty;

import keyframe.IntegerKeyframeAnimation;
import keyframe.ValueCallbackAnimation;

import model.StrokeData;
import model.StrokeJoinMapper;

import layer.AnimationLayer;

import util.EnumOrdinals;

import value.ValueCallback;

public final class StrokeContent extends BaseContent {

  public final IntegerKeyframeAnimation colorAnimation;
  /**
   * Null until a COLOR_FILTER callback is registered, and null again after a null callback is
   * registered.
   */
  public ValueCallbackAnimation colorFilterAnimation;

  public final AnimationLayer baseLayer;
  public final String name;
  public final boolean hidden;

  public StrokeContent(final AnimatedDrawable animatedDrawable, AnimationLayer layer,
      StrokeData stroke) {
    super(animatedDrawable, layer, toCap(EnumOrdinals.ordinal(stroke.capType)), StrokeJoinMapper.toPaintJoin(stroke.joinType), stroke.miterLimit,
        stroke.opacity, stroke.width, stroke.lineDashPattern,
        stroke.dashOffset);
    baseLayer = layer;
    name = stroke.name;
    hidden = stroke.hidden;

    colorAnimation = (IntegerKeyframeAnimation) stroke.color.createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  /**
   * Ordinal 0 maps to BUTT and 1 to ROUND. 2 and every other value, including negatives, map to
   * SQUARE.
   */
  private static Paint.Cap toCap(int ordinal) {
    switch (ordinal) {
      case 0:
        return Paint.Cap.BUTT;
      case 1:
        return Paint.Cap.ROUND;
      case 2:
      default:
        return Paint.Cap.SQUARE;
    }
  }

  @Override public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    // The base class receives every callback first. This class then handles the two properties it
    // owns, and any other property gets no further handling here.
    super.addValueCallback(property, callback);
    if (property == ContentProperty.COLOR) {
      colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == ContentProperty.COLOR_FILTER) {
      // The previous filter animation is removed from the layer before it is replaced, so this
      // content keeps at most one filter animation registered.
      if (colorFilterAnimation != null) {
        baseLayer.removeAnimation(colorFilterAnimation);
      }
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation(callback, null);
        colorFilterAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke draws nothing and leaves the paint untouched.
    if (hidden) {
      return;
    }

    paint.setColor(colorAnimation.getValue(colorAnimation.getStartProgress(), colorAnimation.getEndProgress()));
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override public String getName() {
    return name;
  }
}
