/*
 * Turns a stored text field selection state and index into a two-argument composable callback.
 * invoke casts its arguments to a Composer and an int change mask, then passes all four values to
 * one of two BasicTextFieldKt bodies, chosen by kind.
 */
package org.sg.support;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BasicTextFieldFunction implements Function2 {
   // Selects which composable body this function forwards to.
   public final int kind;
   public final TextFieldSelectionState selectionState;
   public final int index;

   /**
    * The argument order differs from the field order: the middle int is the index and the last int
    * is the kind.
    */
   public BasicTextFieldFunction(TextFieldSelectionState textFieldSelectionState, int i, int i1) {
      this.kind = i1;
      this.selectionState = textFieldSelectionState;
      this.index = i;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentKind = this.kind;
      Composer it = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Kind 0 picks the first body; any other value, not only 1, falls through to the second.
      switch (currentKind) {
         case 0:
            return BasicTextFieldKt.ajkncjadkmkb(this.selectionState, this.index, it, changed);
         default:
            return BasicTextFieldKt.vkhivoihzizh(this.selectionState, this.index, it, changed);
      }
   }
}
