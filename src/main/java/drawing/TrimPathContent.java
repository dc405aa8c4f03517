/*
 * Holds the animated start, end and offset of a trim and relays their changes. The constructor
 * registers the three animations with the layer and listens to each of them. Any update is passed
 * on to every listener added through addListener, such as a ShapeContent that uses this trim.
 */
package drawing;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;

import model.TrimPathData;

import layer.AnimationLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
  /**
   * Listeners are kept in the order added. Duplicates are kept too, so a listener added twice is
   * notified twice.
   */
  public final ArrayList listeners = new ArrayList();
  public final boolean hidden;
  public final int mergeMode;
  public final FloatKeyframeAnimation startAnimation;
  public final FloatKeyframeAnimation endAnimation;
  public final FloatKeyframeAnimation offsetAnimation;

  public TrimPathContent(AnimationLayer layer, TrimPathData trimPath) {
    this.hidden = trimPath.hidden;
    // ShapeContent applies this trim to a single shape only when the mode is 1.
    this.mergeMode = trimPath.mergeMode;
    this.startAnimation = (FloatKeyframeAnimation) trimPath.start.createAnimation();
    this.endAnimation = (FloatKeyframeAnimation) trimPath.end.createAnimation();
    this.offsetAnimation = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
    layer.addAnimation(this.startAnimation);
    layer.addAnimation(this.endAnimation);
    layer.addAnimation(this.offsetAnimation);
    this.startAnimation.addUpdateListener(this);
    this.endAnimation.addUpdateListener(this);
    this.offsetAnimation.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    for(int i = 0; i < this.listeners.size(); ++i) {
      ((BaseKeyframeAnimation.AnimationListener)this.listeners.get(i)).onValueChanged();
    }

  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
  }

  public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    this.listeners.add(listener);
  }
}
