/*
 * Interface for an animation made of keyframes, with a static flag.
 */
package org.sg.support;

import java.util.List;

public interface KeyframedAnimation {
    Animation createAnimation();

    List<Keyframe> getKeyframes();

    boolean isStatic();
}
