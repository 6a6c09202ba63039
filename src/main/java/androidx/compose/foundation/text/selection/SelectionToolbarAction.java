/*
 * Zero-argument callback with six branches. Kinds 0 to 4 cast the stored object to
 * TextFieldSelectionManager and pass it to five different static helpers of one class. Any other
 * kind casts it to a Compose State and uses a different helper.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class SelectionToolbarAction implements Function0 {
   /**
    * Typed as Object because its runtime type depends on kind: a TextFieldSelectionManager for
    * kinds 0 to 4 and a State otherwise.
    */
   public final Object manager;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public SelectionToolbarAction(Object manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      Object value;
      switch (this.kind) {
         case 0:
            value = this.manager;
            return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.zkhtmruidocr((TextFieldSelectionManager)value);
         case 1:
            value = this.manager;
            return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.bksbjioczhyw((TextFieldSelectionManager)value);
         case 2:
            value = this.manager;
            return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.dpnnewlorvyg((TextFieldSelectionManager)value);
         case 3:
            value = this.manager;
            return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.xlkotcafzutb((TextFieldSelectionManager)value);
         case 4:
            value = this.manager;
            return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.vkhivoihzizh((TextFieldSelectionManager)value);
         // The default branch covers every kind above 4 and any negative value, not just 5.
         default:
            value = this.manager;
            return SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$1.zkhtmruidocr((State)value);
      }
   }
}
