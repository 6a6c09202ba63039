/*
 * Builds a nullable Content from an animation controller, listener and base layer.
 */
package org.sg.support;

import androidx.annotation.Nullable;

public interface ContentConverter {
    @Nullable
    Content toContent(AnimationController animationController, AnimationListener animationListener, BaseLayer baseLayer);
}
