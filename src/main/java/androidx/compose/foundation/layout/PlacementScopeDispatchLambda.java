/*
 * Holds no captured state: kind alone picks which of nine placement helpers receives the
 * Placeable.PlacementScope. As a result, two instances with the same kind behave identically.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementScopeDispatchLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;

    public PlacementScopeDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a wrong argument type fails with
        // ClassCastException whatever the kind.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Kinds 6 and 7 both go to FlowMeasurePolicy but to different helpers. Kind 8 and any
        // value not listed use SpacerMeasurePolicy.
        switch (this.kind) {
            case 0:
                return BoxKt$EmptyBoxMeasurePolicy$1.measure_3p2s80s$lambda$1(placementScope);
            case 1:
                return BoxMeasurePolicy.measure_3p2s80s$lambda$0(placementScope);
            case 2:
                return DerivedHeightModifierNode.measure_3p2s80s$lambda$4(placementScope);
            case 3:
                return DerivedWidthModifierNode.measure_3p2s80s$lambda$1(placementScope);
            case 4:
                return FlexBoxMeasurePolicy.measure_3p2s80s$lambda$1$lambda$0(placementScope);
            case 5:
                return FlowMeasureLazyPolicy.measure_3p2s80s$lambda$3(placementScope);
            case 6:
                return FlowMeasurePolicy.measure_3p2s80s$lambda$5(placementScope);
            case 7:
                return FlowMeasurePolicy.measure_3p2s80s$lambda$3(placementScope);
            default:
                return SpacerMeasurePolicy.measure_3p2s80s$lambda$0(placementScope);
        }
    }
}
