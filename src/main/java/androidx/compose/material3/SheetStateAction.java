/*
 * Zero-argument callback over a SheetState and a CoroutineScope. Its kind is fixed by which
 * constructor is used rather than passed in, and the third field holds either a dismiss callback
 * or a second SheetState depending on that kind.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SheetStateAction implements Function0 {
   /**
    * Holds a Function0 when kind is 0 and a SheetState when kind is 1; invoke casts it
    * accordingly.
    */
   public final Object secondary;
   public final CoroutineScope scope;
   public final SheetState sheetState;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public SheetStateAction(SheetState sheetState, Function0 secondary, CoroutineScope scope) {
      this.kind = 0;
      this.sheetState = sheetState;
      this.secondary = secondary;
      this.scope = scope;
   }

   /**
    * The two constructors differ in parameter types and positions: Function0 in the middle versus
    * SheetState last. They are the only places kind is set, so kind is only ever 0 or 1.
    */
   public SheetStateAction(SheetState sheetState, CoroutineScope scope, SheetState secondary) {
      this.kind = 1;
      this.sheetState = sheetState;
      this.scope = scope;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke() {
      Object value;
      Function0 onDismissRequest;
      switch (this.kind) {
         case 0:
            onDismissRequest = (Function0)this.secondary;
            value = this.scope;
            return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.zkhtmruidocr(this.sheetState, onDismissRequest, (CoroutineScope)value);
         default:
            SheetState otherState = (SheetState)this.secondary;
            CoroutineScope coroutineScope = this.scope;
            value = otherState;
            return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.xlkotcafzutb(this.sheetState, coroutineScope, (SheetState)value);
      }
   }
}
