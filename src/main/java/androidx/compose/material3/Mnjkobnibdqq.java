/*
 * Selects one of three two-argument callbacks by an integer kind and a captured target: a clock
 * dial drag handler, a date range picker callback taking two Long dates, and a drawer
 * predictive-back callback taking two Float values. The target is stored as Object and cast in
 * invoke, so the kind given to the constructor must match the target's type or the cast fails with
 * ClassCastException.
 */
package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

public final class Mnjkobnibdqq implements Function2 {
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;

    public Mnjkobnibdqq(Object target, int kind) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = target;
    }

    @Override
    public final Object invoke(Object observer, Object object) {
        // Kinds 0 and 1 are explicit; every other kind takes the drawer branch.
        switch (this.zkhtmruidocr) {
            case 0: {
                ClockDialNode clockDialNode = (ClockDialNode) this.dpnnewlorvyg;
                PointerInputChange pointerInputChange = (PointerInputChange) observer;
                Offset offset = (Offset) object;
                return ClockDialNode$pointerInputDragNode$1.dpnnewlorvyg(clockDialNode, pointerInputChange, offset);
            }
            case 1: {
                DateRangePickerState dateRangePickerState = (DateRangePickerState) this.dpnnewlorvyg;
                // Casting to Long accepts null as well as a boxed value, so either date may reach
                // the called method as null.
                Long releasedDate = (Long) observer;
                Long previousDate = (Long) object;
                return DateRangePickerKt$DateRangePicker$6.zkhtmruidocr(dateRangePickerState, releasedDate, previousDate);
            }
            default: {
                DrawerPredictiveBackState drawerPredictiveBackState = (DrawerPredictiveBackState) this.dpnnewlorvyg;
                // The same holds for the Float casts: a null argument passes the cast unchanged.
                Float firstValue = (Float) observer;
                Float secondValue = (Float) object;
                return NavigationDrawerKt$DrawerPredictiveBackHandler$2$1$2.zkhtmruidocr(drawerPredictiveBackState, firstValue, secondValue);
            }
        }
    }
}
