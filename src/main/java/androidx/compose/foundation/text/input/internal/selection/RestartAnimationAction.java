/*
 * Zero-argument callback that holds one target object. When invoked, it hands that object to one
 * of two static helpers chosen by kind and returns the helper's result unchanged.
 */
package androidx.compose.foundation.text.input.internal.selection;

import kotlin.jvm.functions.Function0;

public final class RestartAnimationAction implements Function0 {
   public final Object target;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public RestartAnimationAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Kind 0 casts target to TextFieldMagnifierNodeImpl28. Every other kind, not only 1, takes
      // the default branch and casts target to TextFieldSelectionState.
      switch (this.kind) {
         case 0:
            Object value = this.target;
            return TextFieldMagnifierNodeImpl28$restartAnimationJob$1.zkhtmruidocr((TextFieldMagnifierNodeImpl28)value);
         default:
            value = this.target;
            return TextFieldSelectionState$selectionHandleGestures$2$2.zkhtmruidocr((TextFieldSelectionState)value);
      }
   }
}
