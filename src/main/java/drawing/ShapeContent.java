/*
 * Builds the outline of an animated shape as an Android Path and caches it until the shape
 * animation or a linked trim path reports a change. The constructor registers the shape animation
 * with the layer and listens to it. setContents then sorts sibling contents into trim paths and
 * shape modifiers. getPath rebuilds the cached path only when the cache flag has been cleared.
 */
package drawing;

import android.graphics.Path;

import animation.AnimatedDrawable;

import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeAnimation;

import model.ShapeContentData;

import layer.AnimationLayer;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements PathContent, BaseKeyframeAnimation.AnimationListener {

  public final AnimatedDrawable animatedDrawable;

  public final Path path = new Path();
  public final PathTrimmer trimPaths = new PathTrimmer();
  public final boolean hidden;
  /**
   * Cache flag for path. onValueChanged clears it, and getPath sets it once the path is rebuilt or
   * the shape is found to be hidden.
   */
  public boolean isPathValid;

  public final ShapeAnimation shapeAnimation;

  public ShapeContent(AnimatedDrawable animatedDrawable, AnimationLayer layer,
      ShapeContentData shape) {
    this.hidden = shape.hidden;
    this.animatedDrawable = animatedDrawable;
    shapeAnimation = shape.shape.createAnimation();
    layer.addAnimation(shapeAnimation);
    shapeAnimation.addUpdateListener(this);
  }

  @Override public void onValueChanged() {
    isPathValid = false;
    animatedDrawable.invalidateSelf();
  }

  @Override public void setContents(List<Content> content, List<Content> existingContents) {
    List<PathContentModifier> modifiers = null;
    for (int i = 0, contentLength = content.size(); i < contentLength; i++) {
      Content modifier = content.get(i);
      if (modifier instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) modifier;
        // Only trim paths with merge mode 1 are applied to this shape individually; other modes
        // are skipped here. This shape subscribes to those trims so that their changes also clear
        // the cache.
        if (trimPath.mergeMode == 1) {
          trimPaths.addTrimPath(trimPath);
          trimPath.addListener(this);
        }
      } else if (modifier instanceof PathContentModifier) {
        if (modifiers == null) {
          modifiers = new ArrayList<>();
        }
        modifiers.add((PathContentModifier) modifier);
      }
    }

    // Remains null when none of the contents is a modifier.
    shapeAnimation.modifiers = modifiers;
  }

  @Override public Path getPath() {
    if (isPathValid) {
      return path;
    }

    path.reset();

    // A hidden shape yields the just-reset empty path and is marked valid, so later calls skip the
    // rebuild.
    if (hidden) {
      isPathValid = true;
      return path;
    }

    Path path = shapeAnimation.getValue();
    // When the animation has no value yet, the empty path is returned but the flag stays false, so
    // the next call tries again.
    if (path == null) {
      return this.path;
    }

    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);
    // Trims are applied to the cached copy, so the path returned by the animation is not modified.
    trimPaths.apply(this.path);
    isPathValid = true;
    return this.path;
  }
}
