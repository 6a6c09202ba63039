/*
 * Bundles a measure scope, a modifier node and a placeable into a one-argument function. It
 * forwards them, along with the PlacementScope it is invoked with, to a static helper on one of
 * two node classes.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class DraggableAnchorsPlacementLambda implements Function1 {
    public final int id;
    public final MeasureScope measureScope;
    public final Modifier.Node node;
    public final Placeable placeable;

    public DraggableAnchorsPlacementLambda(MeasureScope measureScope, Modifier.Node node, Placeable placeable, int i) {
        this.id = i;
        this.measureScope = measureScope;
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The stored node is cast to match the branch, so id 0 needs a
                // DraggableAnchorsNode and any other id a DraggableAnchorsNodeV2. A mismatch
                // throws ClassCastException.
                return DraggableAnchorsNode.dpnnewlorvyg(this.measureScope, (DraggableAnchorsNode) this.node, this.placeable, (Placeable.PlacementScope) obj);
            default:
                return DraggableAnchorsNodeV2.dpnnewlorvyg(this.measureScope, (DraggableAnchorsNodeV2) this.node, this.placeable, (Placeable.PlacementScope) obj);
        }
    }
}
