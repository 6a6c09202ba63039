/*
 * Wraps an anchored-draggable state as a no-argument Kotlin function. On each call, the id set at
 * construction chooses which of two static helpers gets that state.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragLambda implements Function0 {
    public final int id;
    public final AnchoredDraggableState state;

    public AnchoredDragLambda(AnchoredDraggableState anchoredDraggableState, int i) {
        this.id = i;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 selects the first helper, and every other id falls to the default branch.
        switch (this.id) {
            case 0:
                return AnchoredDraggableState$anchoredDrag$2.zkhtmruidocr(this.state);
            default:
                return AnchoredDraggableState$anchoredDrag$4.zkhtmruidocr(this.state);
        }
    }
}
