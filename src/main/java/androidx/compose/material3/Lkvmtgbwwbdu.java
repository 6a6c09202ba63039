/*
 * Captures a list of placeables, one further placeable and an orientation selector, and when
 * invoked with a placement scope forwards all three to a static method of either the horizontal or
 * the vertical period-toggle measure policy holder in TimePickerKt.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class Lkvmtgbwwbdu implements Function1 {
    public final Placeable bksbjioczhyw;
    public final int zkhtmruidocr;
    public final ArrayList dpnnewlorvyg;

    public Lkvmtgbwwbdu(ArrayList placeables, Placeable placeable, int orientation) {
        this.zkhtmruidocr = orientation;
        this.dpnnewlorvyg = placeables;
        this.bksbjioczhyw = placeable;
    }

    @Override
    public final Object invoke(Object object) {
        // Orientation 0 picks the horizontal holder and every other value picks the vertical one;
        // the list is held by reference, not copied, so changes made to it after construction are
        // seen here.
        switch (this.zkhtmruidocr) {
            case 0: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) object;
                return TimePickerKt$HorizontalPeriodToggle$measurePolicy$1$1.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw, layout);
            }
            default: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) object;
                return TimePickerKt$VerticalPeriodToggle$measurePolicy$1$1.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw, layout);
            }
        }
    }
}
