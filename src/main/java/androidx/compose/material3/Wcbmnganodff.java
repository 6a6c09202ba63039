/*
 * Holds one Placeable and forwards it, with the Placeable.PlacementScope given to invoke, to a
 * placement step for either the extended floating action button or VisibleModifier.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Wcbmnganodff implements Function1 {
    public final int zkhtmruidocr;
    public final Placeable dpnnewlorvyg;

    /**
     * The selector comes first, then the Placeable.
     */
    public Wcbmnganodff(int i, Placeable placeable) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return FloatingActionButtonKt$ExtendedFloatingActionButton$5.zkhtmruidocr(this.dpnnewlorvyg, (Placeable.PlacementScope) obj);
            default:
                // Every selector except 0 routes to VisibleModifier.
                return VisibleModifier.dpnnewlorvyg(this.dpnnewlorvyg, (Placeable.PlacementScope) obj);
        }
    }
}
