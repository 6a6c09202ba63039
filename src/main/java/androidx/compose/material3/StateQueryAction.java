/*
 * Zero-argument callback that casts a single stored object to the type its kind expects. It hands
 * the object to one of six static helpers and returns the helper's result unchanged.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.text.input.TextFieldState;

import kotlin.jvm.functions.Function0;

public final class StateQueryAction implements Function0 {
   /**
    * Expected type per kind: BottomSheetScaffoldState (0), ClockDialNode (1), Transition (2),
    * ModalBottomSheetDialogWrapper (3), Function0 (4) and TextFieldState otherwise. A mismatch
    * fails with ClassCastException at the cast in invoke.
    */
   public final Object target;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public StateQueryAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object value;
      switch (this.kind) {
         case 0:
            value = this.target;
            return BottomSheetScaffoldKt$BottomSheetScaffold$1$1.zkhtmruidocr((BottomSheetScaffoldState)value);
         case 1:
            value = this.target;
            return ClockDialNode$pointerInputDragNode$1.zkhtmruidocr((ClockDialNode)value);
         case 2:
            value = this.target;
            return FloatingActionButtonKt$ExtendedFloatingActionButton$5.bksbjioczhyw((Transition)value);
         case 3:
            value = this.target;
            return ModalBottomSheetDialogWrapper.dpnnewlorvyg((ModalBottomSheetDialogWrapper)value);
         case 4:
            value = this.target;
            return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.dpnnewlorvyg((Function0)value);
         default:
            value = this.target;
            return SearchBarDefaults$InputField$9$1.zkhtmruidocr((TextFieldState)value);
      }
   }
}
