/*
 * Zero-argument callback bound to one SnackbarData. It passes that data to one of three static
 * helpers chosen by kind and returns the helper's result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class SnackbarDataAction implements Function0 {
   public final SnackbarData data;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public SnackbarDataAction(SnackbarData data, int kind) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public final Object invoke() {
      SnackbarData snackbarData;
      switch (this.kind) {
         case 0:
            snackbarData = this.data;
            return SnackbarHostKt$FadeInFadeOutWithScale$1$1.dpnnewlorvyg(snackbarData);
         case 1:
            snackbarData = this.data;
            return SnackbarKt$Snackbar$actionComposable$1.zkhtmruidocr(snackbarData);
         // Kind 2 and any other value besides 0 or 1 take this branch.
         default:
            snackbarData = this.data;
            return SnackbarKt$Snackbar$dismissActionComposable$1.zkhtmruidocr(snackbarData);
      }
   }
}
