/*
 * Captures a placeable and an x/y offset. When invoked with a Placeable.PlacementScope, it passes
 * them to PaddingValuesModifier's placement helper.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PaddingValuesPlacementLambda implements Function1 {
    public final Placeable placeable;
    public final int offsetX;
    public final int offsetY;

    /**
     * The constructor takes offsetX, offsetY, then placeable, while the helper call orders them
     * offsetX, placeable, offsetY.
     */
    public PaddingValuesPlacementLambda(int offsetX, int offsetY, Placeable placeable) {
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        return PaddingValuesModifier.measure_3p2s80s$lambda$3(this.offsetX, this.placeable,
                this.offsetY, (Placeable.PlacementScope) obj);
    }
}
