/*
 * Argument-free factory callback that stores only kind. Each invoke returns the result of one of
 * eight static no-argument helpers, so instances with the same kind behave identically.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class ScrollBehaviorFactory implements Function0 {
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public ScrollBehaviorFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return DatePickerKt$HorizontalMonthsList$1.dpnnewlorvyg();
         case 1:
            return DatePickerKt$HorizontalMonthsList$1.bksbjioczhyw();
         case 2:
            return DateRangePickerKt$VerticalMonthsList$1.bksbjioczhyw();
         case 3:
            return DateRangePickerKt$VerticalMonthsList$1.dpnnewlorvyg();
         case 4:
            return EnterAlwaysScrollBehavior.zkhtmruidocr();
         case 5:
            return ExitAlwaysScrollBehavior.zkhtmruidocr();
         case 6:
            return ExitUntilCollapsedScrollBehavior.zkhtmruidocr();
         // Kind 7 and any other unlisted value fall here.
         default:
            return PinnedScrollBehavior.zkhtmruidocr();
      }
   }
}
