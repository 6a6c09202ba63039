/*
 * Drives an AnimationController when run as a Listener: the kind fixed at construction chooses
 * whether the held controller is resumed or played, so one class serves both actions.
 */
package org.sg.support;

import java.util.List;

public final class AnimationStarter
        implements Listener {
    public final int kind;
    public final AnimationController animation;

    public AnimationStarter(AnimationController ctrl, int kind) {
        this.kind = kind;
        this.animation = ctrl;
    }

    @Override
    public final void run(AnimationListener interruptListener) {
        int kind = this.kind;
        AnimationController ctrl = this.animation;
        // Kind 0 resumes and returns early; every other value, negatives included, plays.
        switch (kind) {
            case 0:
                List list = AnimationController.sharedEntries;
                ctrl.resumeAnimation();
                return;
            default:
                List list2 = AnimationController.sharedEntries;
                ctrl.playAnimation();
        }
    }
}
