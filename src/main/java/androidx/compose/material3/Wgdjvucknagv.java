/*
 * Stores seven captured values under one selector and replays them into one of two calls: a
 * LazyGridScope content block for the year picker, or a placement block for a tab's baseline
 * layout. Each constructor fixes its own selector, 0 for the year picker and 1 for the tab layout.
 * Both fill the same generic fields with different types, so invoke must cast each field back
 * according to the selector.
 */
package androidx.compose.material3;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Wgdjvucknagv implements Function1 {
    public final int zkhtmruidocr;
    /**
     * bksbjioczhyw and dpnnewlorvyg are the only primitive slots. Both constructors put their two
     * int parameters there in the same order.
     */
    public final int bksbjioczhyw;
    public final Object ynlbxncdqpcq;
    public final Object vkhivoihzizh;
    public final Object cpbsrzqgazci;
    public final Object xlkotcafzutb;
    public final int dpnnewlorvyg;
    public final Object ajkncjadkmkb;

    /**
     * Fixes the selector at 0. The Function1, SelectableDates and DatePickerColors go to
     * ajkncjadkmkb, cpbsrzqgazci and ynlbxncdqpcq, which are the slots case 0 reads them back
     * from.
     */
    public Wgdjvucknagv(IntRange intRange, CalendarModel calendarModel, int i, int i2, Function1 function1, SelectableDates selectableDates, DatePickerColors datePickerColors) {
        this.zkhtmruidocr = 0;
        this.vkhivoihzizh = intRange;
        this.xlkotcafzutb = calendarModel;
        this.dpnnewlorvyg = i;
        this.bksbjioczhyw = i2;
        this.ajkncjadkmkb = function1;
        this.cpbsrzqgazci = selectableDates;
        this.ynlbxncdqpcq = datePickerColors;
    }

    /**
     * Fixes the selector at 1. Here ajkncjadkmkb holds the MeasureScope, and cpbsrzqgazci and
     * ynlbxncdqpcq hold the two Integers. invoke passes the Integers along boxed and never unboxes
     * them itself.
     */
    public Wgdjvucknagv(Placeable placeable, Placeable placeable2, MeasureScope measureScope, int i, int i2, Integer num, Integer num2) {
        this.zkhtmruidocr = 1;
        this.vkhivoihzizh = placeable;
        this.xlkotcafzutb = placeable2;
        this.ajkncjadkmkb = measureScope;
        this.dpnnewlorvyg = i;
        this.bksbjioczhyw = i2;
        this.cpbsrzqgazci = num;
        this.ynlbxncdqpcq = num2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return DatePickerKt$YearPicker$1.zkhtmruidocr((IntRange) this.vkhivoihzizh, (CalendarModel) this.xlkotcafzutb, this.dpnnewlorvyg, this.bksbjioczhyw, (Function1) this.ajkncjadkmkb, (SelectableDates) this.cpbsrzqgazci, (DatePickerColors) this.ynlbxncdqpcq, (LazyGridScope) obj);
            default:
                // The selector of 1 set by the second constructor lands here, as does any other
                // non-zero value.
                return TabKt$TabBaselineLayout$2$1.zkhtmruidocr((Placeable) this.vkhivoihzizh, (Placeable) this.xlkotcafzutb, (MeasureScope) this.ajkncjadkmkb, this.dpnnewlorvyg, this.bksbjioczhyw, (Integer) this.cpbsrzqgazci, (Integer) this.ynlbxncdqpcq, (Placeable.PlacementScope) obj);
        }
    }
}
