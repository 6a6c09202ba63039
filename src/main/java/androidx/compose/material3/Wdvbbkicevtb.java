/*
 * Captures a DatePickerState and forwards it to one of three DatePicker callbacks. One takes a
 * DisplayMode and two take a date value as a Long.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Wdvbbkicevtb implements Function1 {
    public final int zkhtmruidocr;
    public final DatePickerState dpnnewlorvyg;

    public Wdvbbkicevtb(DatePickerState datePickerState, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = datePickerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return DatePickerKt$DatePicker$5.zkhtmruidocr(this.dpnnewlorvyg, (DisplayMode) obj);
            case 1:
                // Case 1 keeps the argument as a boxed Long, so a null can pass through the cast
                // to the helper.
                return DatePickerKt$DatePicker$6.dpnnewlorvyg(this.dpnnewlorvyg, (Long) obj);
            default:
                // The default case unboxes with longValue, so a null argument throws
                // NullPointerException here instead of reaching the helper.
                return DatePickerKt$DatePicker$6.zkhtmruidocr(this.dpnnewlorvyg, ((Long) obj).longValue());
        }
    }
}
