/*
 * One-argument callback bound to a DateRangePickerState. It passes either a DisplayMode (kind 0)
 * or a Long (any other kind) to a static helper together with the state.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;

public final class DateRangePickerCallback implements Function1 {
   public final DateRangePickerState state;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public DateRangePickerCallback(DateRangePickerState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object argument) {
      DateRangePickerState pickerState;
      switch (this.kind) {
         case 0:
            DisplayMode mode = (DisplayMode)argument;
            pickerState = this.state;
            return DateRangePickerKt$DateRangePicker$5.zkhtmruidocr(pickerState, (DisplayMode)mode);
         // The argument is unboxed with longValue. A null argument therefore throws
         // NullPointerException, and a non-Long throws ClassCastException.
         default:
            pickerState = this.state;
            Object selection = argument;
            return DateRangePickerKt$DateRangePicker$6.dpnnewlorvyg(pickerState, ((Long)selection).longValue());
      }
   }
}
