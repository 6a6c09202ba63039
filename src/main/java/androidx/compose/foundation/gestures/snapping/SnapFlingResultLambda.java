/*
 * Forwards a Float argument, unboxed to a primitive float, to one of two static helpers on
 * SnapFlingBehavior$fling$result$1, chosen by kind. The stored AnchorState and callback go along
 * with it unchanged.
 */
package androidx.compose.foundation.gestures.snapping;

import kotlin.jvm.functions.Function1;

import org.sg.support.AnchorState;

public final class SnapFlingResultLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;
    public final AnchorState flingBehavior;
    public final Function1 callback;

    public SnapFlingResultLambda(AnchorState flingBehavior, Function1 callback, int kind) {
        this.kind = kind;
        this.flingBehavior = flingBehavior;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // floatValue() throws NullPointerException on a null argument, and the cast throws
                // ClassCastException if the argument is not a Float.
                return SnapFlingBehavior$fling$result$1.fling$lambda$1$lambda$0(this.flingBehavior, this.callback,
                        ((Float) obj).floatValue());
            default:
                // Any kind other than 0 lands here, with the same arguments and the same unboxing.
                return SnapFlingBehavior$fling$result$1.fling$lambda$2$lambda$0(this.flingBehavior, this.callback,
                        ((Float) obj).floatValue());
        }
    }
}
