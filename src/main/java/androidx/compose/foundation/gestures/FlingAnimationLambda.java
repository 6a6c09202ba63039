/*
 * Wraps one of two callbacks as a Kotlin Function1 so either can be passed where a single-argument
 * function is expected. The constructor stores four captured references without types. invoke()
 * uses kind to decide how to cast them and the argument before handing everything to a static
 * helper. The same slots hold different types in each branch, so the stored objects must match the
 * kind or invoke() throws ClassCastException.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationScope;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import org.sg.support.AnchorState;

public final class FlingAnimationLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;
    public final Object target;
    public final Object animationState;
    public final Object job;
    public final Object scope;

    public FlingAnimationLambda(int kind, Object target, Object animationState, Object job, Object scope) {
        this.kind = kind;
        this.target = target;
        this.animationState = animationState;
        this.job = job;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Float argument. Any other value, not just 1, reaches the default
        // branch, which expects an AnimationScope and treats target and job as AnchorState.
        switch (this.kind) {
            case 0:
                return ContentInViewNode$launchAnimation$2$1.launchAnimation$lambda$2$lambda$1$lambda$0(
                        (ContentInViewNode) this.target, (UpdatableAnimationState) this.animationState,
                        (Job) this.job, (NestedScrollScope) this.scope, (Float) obj);
            default:
                return DefaultFlingBehavior$performFling$2.performFling$lambda$3$lambda$2((AnchorState) this.target,
                        (ScrollScope) this.animationState, (AnchorState) this.job,
                        (DefaultFlingBehavior) this.scope, (AnimationScope) obj);
        }
    }
}
