/*
 * Single callback that receives an AnimationListener to act on.
 */
package org.sg.support;

public interface Listener {
    void run(AnimationListener animationListener);
}
