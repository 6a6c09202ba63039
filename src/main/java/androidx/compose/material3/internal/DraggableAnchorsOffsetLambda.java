/*
 * Carries a placeable and an x/y offset pair into a one-argument function used during placement.
 * On invoke, the argument is cast to a PlacementScope and forwarded with the stored values to a
 * static helper on one of two node classes, chosen by id.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class DraggableAnchorsOffsetLambda implements Function1 {
    public final int id;
    public final Placeable placeable;
    public final float offsetX;
    public final float offsetY;

    /**
     * The id comes last in the parameter list but is stored first, and it never changes after
     * construction.
     */
    public DraggableAnchorsOffsetLambda(Placeable placeable, float f, float f2, int i) {
        this.id = i;
        this.placeable = placeable;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return DraggableAnchorsNode.zkhtmruidocr(this.placeable, this.offsetX, this.offsetY, (Placeable.PlacementScope) obj);
            default:
                return DraggableAnchorsNodeV2.zkhtmruidocr(this.placeable, this.offsetX, this.offsetY, (Placeable.PlacementScope) obj);
        }
    }
}
