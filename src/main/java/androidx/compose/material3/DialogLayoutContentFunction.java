/*
 * Two-argument composable-content callback that receives a Composer and a boxed int. It passes
 * them, with the stored view and flags, to a helper on ModalBottomSheetDialogLayout for kind 0 or
 * on ModalWideNavigationRailDialogLayout for any other kind.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.jvm.functions.Function2;

public final class DialogLayoutContentFunction implements Function2 {
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;
   /**
    * Declared as the shared AbstractComposeView type and downcast in invoke. It must therefore be
    * the subclass that matches kind, or the cast throws ClassCastException.
    */
   public final AbstractComposeView view;
   /**
    * Passed through unchanged to whichever helper runs, alongside the unboxed changed value.
    */
   public final int flags;

   public DialogLayoutContentFunction(AbstractComposeView view, int flags, int kind) {
      this.kind = kind;
      this.view = view;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArgument, Object changedArgument) {
      AbstractComposeView composeView;
      switch (this.kind) {
         case 0:
            composeView = this.view;
            Composer sheetComposer = (Composer)composerArgument;
            int sheetChanged = ((Integer)changedArgument).intValue();
            return ModalBottomSheetDialogLayout.dpnnewlorvyg((ModalBottomSheetDialogLayout)composeView, this.flags, sheetComposer, sheetChanged);
         default:
            composeView = this.view;
            Composer railComposer = (Composer)composerArgument;
            int railChanged = ((Integer)changedArgument).intValue();
            return ModalWideNavigationRailDialogLayout.dpnnewlorvyg((ModalWideNavigationRailDialogLayout)composeView, this.flags, railComposer, railChanged);
      }
   }
}
