/*
 * Placement callback for a bottom-sheet scaffold layout that captures measurement lists and sizes
 * computed earlier. When the layout system invokes it with a PlacementScope, it passes all nine
 * captured values plus that scope to one static helper. The lists are stored as given, not copied,
 * so changes made to them after construction are seen when placement runs.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomSheetLayoutPlacer implements Function1 {
   public final ArrayList measurables;
   public final int sheetOffset;
   public final ArrayList sheetPlaceables;
   public final SheetState sheetState;
   public final Function0 onSheetHeight;
   public final int availableHeight;
   public final ArrayList bottomSheetMeasurables;
   public final ArrayList contentPlaceables;
   public final int snackbarHeight;

   public BottomSheetLayoutPlacer(ArrayList measurables, int sheetOffset, ArrayList sheetPlaceables, SheetState sheetState, Function0 onSheetHeight, int availableHeight, ArrayList bottomSheetMeasurables, ArrayList contentPlaceables, int snackbarHeight) {
      this.measurables = measurables;
      this.sheetOffset = sheetOffset;
      this.sheetPlaceables = sheetPlaceables;
      this.sheetState = sheetState;
      this.onSheetHeight = onSheetHeight;
      this.availableHeight = availableHeight;
      this.bottomSheetMeasurables = bottomSheetMeasurables;
      this.contentPlaceables = contentPlaceables;
      this.snackbarHeight = snackbarHeight;
   }

   /**
    * The forwarded call keeps the constructor's argument order and appends the scope last. The
    * three int values, sheetOffset, availableHeight and snackbarHeight, share a type, so
    * reordering them on either side would still compile but pass the wrong sizes.
    */
   @Override
   public final Object invoke(Object argument) {
      int snackbarHeight = this.snackbarHeight;
      Placeable.PlacementScope scope = (Placeable.PlacementScope)argument;
      return BottomSheetScaffoldKt$BottomSheetScaffoldLayout$1$1.zkhtmruidocr(this.measurables, this.sheetOffset, this.sheetPlaceables, this.sheetState, this.onSheetHeight, this.availableHeight, this.bottomSheetMeasurables, this.contentPlaceables, snackbarHeight, scope);
   }
}
