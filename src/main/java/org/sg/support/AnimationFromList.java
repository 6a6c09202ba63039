/*
 * Holds a keyframe list so that each createAnimation call builds a new KeyframeAnimation over the
 * same keyframes.
 */
package org.sg.support;

import java.util.List;

public class AnimationFromList extends BaseAnimation {
  public AnimationFromList(List<Keyframe> keyframes) {
    super(keyframes);
  }

  @Override
  public Animation createAnimation() {
    return new KeyframeAnimation(keyframes);
  }
}
