/*
 * Deferred placement step that holds placeables and measurables. When invoked with a placement
 * scope, it hands all three to one of two OverflowMeasurePolicy methods, chosen by kind.
 */
package org.sg.support;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacer implements Function1 {
    public final List $measurables;
    // selects which call invoke forwards to
    public final int kind;
    public final ArrayList $placeables;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 calls zkhtmruidocr, and every other value, negatives included, calls
        // dpnnewlorvyg. An argument that is not a PlacementScope throws ClassCastException.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.$placeables;
                List list = this.$measurables;
                return OverflowMeasurePolicy.zkhtmruidocr(arrayList, list, (Placeable.PlacementScope) obj);
            default:
                ArrayList arrayList2 = this.$placeables;
                List list2 = this.$measurables;
                return OverflowMeasurePolicy.dpnnewlorvyg(arrayList2, list2, (Placeable.PlacementScope) obj);
        }
    }

    /**
     * Arguments arrive as placeables, then measurables, then kind, and both lists are stored by
     * reference.
     */
    public OverflowPlacer(ArrayList arrayList, ArrayList list, int i) {
        this.kind = i;
        this.$placeables = arrayList;
        this.$measurables = list;
    }
}
