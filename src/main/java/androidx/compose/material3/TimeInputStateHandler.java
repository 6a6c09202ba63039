/*
 * One-argument callback bound to a MutableState. Kind decides which argument type is expected and
 * which static helper receives the state together with that argument.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TimeInputStateHandler implements Function1 {
   public final MutableState state;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public TimeInputStateHandler(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object argument) {
      // Kinds 0 and 1 both take a TextFieldValue but call two different helpers of the same class.
      // Kind 2 takes LayoutCoordinates, and any other kind takes an Offset.
      MutableState target;
      switch (this.kind) {
         case 0:
            target = this.state;
            return TimePickerKt$TimeInputImpl$2$1.ajkncjadkmkb(target, (TextFieldValue)argument);
         case 1:
            target = this.state;
            return TimePickerKt$TimeInputImpl$2$1.zkhtmruidocr(target, (TextFieldValue)argument);
         case 2:
            target = this.state;
            return TooltipKt$TooltipBox$wrappedContent$1.zkhtmruidocr(target, (LayoutCoordinates)argument);
         default:
            target = this.state;
            return WideNavigationRailKt$Scrim$dismissModalRail$1$1.zkhtmruidocr(target, (Offset)argument);
      }
   }
}
