/*
 * A stateless Function1 that passes a Placeable.PlacementScope to
 * UtilsKt$UseMinConstraintsMeasurePolicy$1.zkhtmruidocr and returns its result.
 */
package coil3.compose.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class Xiwyalylhylv implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return UtilsKt$UseMinConstraintsMeasurePolicy$1.zkhtmruidocr((Placeable.PlacementScope) obj);
    }
}
