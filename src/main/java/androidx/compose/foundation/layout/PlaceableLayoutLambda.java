/*
 * Shares one Function1 class among eight layout nodes whose placement step needs only a single
 * captured Placeable. invoke() casts its argument to Placeable.PlacementScope. It then sends the
 * placeable to the helper of the node that kind selects, from AspectRatioNode at 0 through
 * SizeNode at 6.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlaceableLayoutLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;
    /**
     * Handed unchanged to whichever helper runs; this class never reads or modifies it.
     */
    public final Placeable placeable;

    public PlaceableLayoutLambda(int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 each map to one helper. Kind 7 and any other value, including negative
        // ones, fall to UnspecifiedConstraintsNode. For example, kind 3 sends the placeable to
        // FillNode.
        switch (this.kind) {
            case 0:
                return AspectRatioNode.measure_3p2s80s$lambda$0(this.placeable, (Placeable.PlacementScope) obj);
            case 1:
                return DerivedHeightModifierNode.measure_3p2s80s$lambda$3(this.placeable, (Placeable.PlacementScope) obj);
            case 2:
                return DerivedWidthModifierNode.measure_3p2s80s$lambda$0(this.placeable, (Placeable.PlacementScope) obj);
            case 3:
                return FillNode.measure_3p2s80s$lambda$8(this.placeable, (Placeable.PlacementScope) obj);
            case 4:
                return IntrinsicSizeModifier.measure_3p2s80s$lambda$2(this.placeable, (Placeable.PlacementScope) obj);
            case 5:
                return RecalculateWindowInsetsModifierNode.measure_3p2s80s$lambda$5(this.placeable, (Placeable.PlacementScope) obj);
            case 6:
                return SizeNode.measure_3p2s80s$lambda$0(this.placeable, (Placeable.PlacementScope) obj);
            default:
                return UnspecifiedConstraintsNode.measure_3p2s80s$lambda$0(this.placeable, (Placeable.PlacementScope) obj);
        }
    }
}
