/*
 * Zero-argument callback that stores two objects and passes them to one of six static helpers
 * chosen by kind. Kinds 0 to 4 treat them as a SheetState and a CoroutineScope. The default branch
 * instead reads scope as SnackbarData and sheetState as FadeInFadeOutState, so both fields are
 * typed as Object.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SheetScopeAction implements Function0 {
   public final Object scope;
   public final Object sheetState;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   /**
    * General constructor for any kind, including the default branch whose objects are not a sheet
    * state and a coroutine scope. Here the scope argument comes first.
    */
   public SheetScopeAction(Object scope, Object sheetState, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   /**
    * Overload resolution picks this constructor when the static argument types are SheetState then
    * CoroutineScope. Here the state comes first, the reverse of the other constructor, so swapping
    * argument order can select a different overload.
    */
   public SheetScopeAction(SheetState sheetState, CoroutineScope scope, int kind) {
      this.kind = kind;
      this.sheetState = (Object)sheetState;
      this.scope = (Object)scope;
   }

   @Override
   public final Object invoke() {
      Object value;
      CoroutineScope coroutineScope;
      switch (this.kind) {
         case 0:
            coroutineScope = (CoroutineScope)this.scope;
            value = this.sheetState;
            return BottomSheetScaffoldKt$StandardBottomSheet$3$1$1.vkhivoihzizh((SheetState)value, coroutineScope);
         case 1:
            coroutineScope = (CoroutineScope)this.scope;
            value = this.sheetState;
            return BottomSheetScaffoldKt$StandardBottomSheet$3$1$1.xlkotcafzutb((SheetState)value, coroutineScope);
         case 2:
            coroutineScope = (CoroutineScope)this.scope;
            value = this.sheetState;
            return BottomSheetScaffoldKt$StandardBottomSheet$3$1$1.bksbjioczhyw((SheetState)value, coroutineScope);
         case 3:
            value = this.sheetState;
            return BottomSheetScaffoldKt$StandardBottomSheet$3$1$1.dpnnewlorvyg((SheetState)value, (CoroutineScope)this.scope);
         case 4:
            value = this.sheetState;
            return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.bksbjioczhyw((SheetState)value, (CoroutineScope)this.scope);
         default:
            value = this.sheetState;
            return SnackbarHostKt$FadeInFadeOutWithScale$1$1.vkhivoihzizh((SnackbarData)this.scope, (FadeInFadeOutState)value);
      }
   }
}
