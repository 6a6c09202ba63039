/*
 * Routes a Placeable.PlacementScope to one of five node placement helpers, carrying two captured
 * objects. Usually target is the node itself and placeable is its measured child. For kind 0 they
 * hold GridTrackSizes and a ResolvedGridItemIndicesResult instead, which is why both fields are
 * typed Object and cast in invoke().
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementNodeLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;
    public final Object target;
    public final Object placeable;

    public PlacementNodeLambda(Object target, Object placeable, int kind) {
        this.kind = kind;
        this.target = target;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 1 to 3 pass the node and its Placeable. Kind 4 and every unmatched value reach
        // VisibilityNode, so an out-of-range kind casts target to VisibilityNode and throws if it
        // holds another type.
        switch (this.kind) {
            case 0:
                return GridMeasurePolicy.measure_3p2s80s$lambda$5$lambda$4$lambda$3(
                        (GridTrackSizes) this.target, (ResolvedGridItemIndicesResult) this.placeable,
                        (Placeable.PlacementScope) obj);
            case 1:
                return OffsetNode.measure_3p2s80s$lambda$0$lambda$1((OffsetNode) this.target,
                        (Placeable) this.placeable, (Placeable.PlacementScope) obj);
            case 2:
                return OffsetPxNode.measure_3p2s80s$lambda$0$lambda$1((OffsetPxNode) this.target,
                        (Placeable) this.placeable, (Placeable.PlacementScope) obj);
            case 3:
                return PaddingNode.measure_3p2s80s$lambda$0$lambda$1((PaddingNode) this.target,
                        (Placeable) this.placeable, (Placeable.PlacementScope) obj);
            default:
                return VisibilityNode.measure_3p2s80s$lambda$0$lambda$1((VisibilityNode) this.target,
                        (Placeable) this.placeable, (Placeable.PlacementScope) obj);
        }
    }
}
