/*
 * Adapts a captured receiver to Function1 and chooses among three static helpers by kind. The
 * receiver is stored without a type and cast in invoke(), so its real type must fit the branch
 * that kind selects.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class GestureDispatchLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;
    public final Object receiver;

    public GestureDispatchLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes a DragEvent.DragDelta argument and kind 1 takes an Offset. Every other kind
        // value reaches the TransformableNode helper with an Offset.
        switch (this.kind) {
            case 0:
                return Scrollable2DNode$drag$2$1.drag$lambda$2$lambda$1((NestedScrollScope) this.receiver,
                        (DragEvent.DragDelta) obj);
            case 1:
                return ScrollingLogic2D.onDragDelta$lambda$0((ScrollingLogic2D) this.receiver,
                        (Offset) obj);
            default:
                return TransformableNode.onTransformStopped$lambda$0((TransformableNode) this.receiver,
                        (Offset) obj);
        }
    }
}
