/*
 * Packs up to three captured values with a selector so that one Function1 instance can forward its
 * single argument to one of three static helpers. Case 0 calls BadgeKt$BadgedBox$1$1.zkhtmruidocr
 * with a Placeable.PlacementScope, case 1 calls
 * DateRangePickerKt$VerticalMonthsList$1.vkhivoihzizh with a Long, and every other selector calls
 * EnterAlwaysSearchBarScrollBehavior.zkhtmruidocr with an AnimationScope. invoke casts the stored
 * fields back to the types the chosen helper needs.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.sg.support.AnchorState;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Rwtovuifopmh implements Function1 {
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;
    public final Object bksbjioczhyw;
    public final Object vkhivoihzizh;

    /**
     * Stores placeable2 in bksbjioczhyw and measureScope in vkhivoihzizh. Case 0 reads them back
     * in the order Placeable, MeasureScope, second Placeable.
     */
    public Rwtovuifopmh(Placeable placeable, MeasureScope measureScope, Placeable placeable2) {
        this.zkhtmruidocr = 0;
        this.dpnnewlorvyg = placeable;
        this.vkhivoihzizh = measureScope;
        this.bksbjioczhyw = placeable2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return BadgeKt$BadgedBox$1$1.zkhtmruidocr((Placeable) this.dpnnewlorvyg, (MeasureScope) this.vkhivoihzizh, (Placeable) this.bksbjioczhyw, (Placeable.PlacementScope) obj);
            case 1:
                // Case 1 expects dpnnewlorvyg and bksbjioczhyw to hold Long values and
                // vkhivoihzizh to hold a Function2. A mismatch throws ClassCastException here, not
                // at construction.
                return DateRangePickerKt$VerticalMonthsList$1.vkhivoihzizh((Long) this.dpnnewlorvyg, (Long) this.bksbjioczhyw, (Function2) this.vkhivoihzizh, (Long) obj);
            // Every selector other than 0 and 1 reaches this branch, not just 2.
            default:
                return EnterAlwaysSearchBarScrollBehavior.zkhtmruidocr((AnchorState) this.dpnnewlorvyg, (EnterAlwaysSearchBarScrollBehavior) this.bksbjioczhyw, (AnchorState) this.vkhivoihzizh, (AnimationScope) obj);
        }
    }

    /**
     * Unlike the first constructor, the arguments follow the field declaration order: the third
     * argument goes to bksbjioczhyw and the fourth to vkhivoihzizh.
     */
    public Rwtovuifopmh(int i, Serializable serializable, Object obj, Object obj2) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = serializable;
        this.bksbjioczhyw = obj;
        this.vkhivoihzizh = obj2;
    }
}
