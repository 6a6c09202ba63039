/*
 * One-argument callback bound to a TextFieldSelectionState. Invoke casts the incoming argument
 * according to kind, then passes the state and the argument to one of two static helpers and
 * returns its result.
 */
package androidx.compose.foundation.text.input.internal.selection;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class SelectionGestureLambda implements Function1 {
   public final TextFieldSelectionState selectionState;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public SelectionGestureLambda(TextFieldSelectionState selectionState, int kind) {
      this.kind = kind;
      this.selectionState = selectionState;
   }

   @Override
   public final Object invoke(Object argument) {
      TextFieldSelectionState state;
      Offset offset;
      // Kind 0 expects an Offset argument, and any other kind expects a Throwable. Passing the
      // wrong type for the chosen kind fails with ClassCastException at the cast.
      switch (this.kind) {
         case 0:
            offset = (Offset)argument;
            state = this.selectionState;
            return TextFieldSelectionState$cursorHandleGestures$2$3.zkhtmruidocr(state, offset);
         default:
            state = this.selectionState;
            Object cause = argument;
            return TextFieldSelectionState$selectionHandleGestures$2.zkhtmruidocr(state, (Throwable)cause);
      }
   }
}
