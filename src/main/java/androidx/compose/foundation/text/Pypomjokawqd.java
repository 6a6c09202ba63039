/*
 * Stateless placement callback that passes each PlacementScope it receives to EmptyMeasurePolicy
 * and returns that call's result.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class Pypomjokawqd implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EmptyMeasurePolicy.zkhtmruidocr((Placeable.PlacementScope) obj);
    }
}
