/*
 * One-argument callback that dispatches on kind across eight unrelated helpers. Each branch casts
 * the stored target and the argument to the pair of types it expects and returns the helper's
 * result. Choosing kind at construction therefore fixes both what target must be and what argument
 * callers may pass.
 */
package androidx.compose.material3;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.sg.support.AccountRequest;

public final class DispatchingLambda1 implements Function1 {
   /**
    * Runtime type depends on kind: ClockDialNode (0), List (1), ArrayList (2), AccountRequest (3),
    * ModalBottomSheetDialogWrapper (4), SearchBarState (5), SliderState (6) and SnackbarData
    * otherwise.
    */
   public final Object target;
   // Selects which of the merged lambda bodies this instance runs.
   public final int kind;

   public DispatchingLambda1(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      Object value;
      List ranges;
      switch (this.kind) {
         case 0:
            value = this.target;
            return ClockDialNode$pointerInputTapNode$1.zkhtmruidocr((ClockDialNode)value, (Offset)argument);
         case 1:
            ranges = (List)this.target;
            return DateRangePickerKt$VerticalMonthsList$1$2$1$1$1$1.zkhtmruidocr(ranges, (SemanticsPropertyReceiver)argument);
         case 2:
            value = this.target;
            return EqualWeightContentMeasurePolicy.dpnnewlorvyg((ArrayList)value, (Placeable.PlacementScope)argument);
         case 3:
            value = this.target;
            return LabelKt$Label$wrappedContent$1.zkhtmruidocr((AccountRequest)value, (LayoutCoordinates)argument);
         case 4:
            value = this.target;
            return ModalBottomSheet_androidKt.xlkotcafzutb((ModalBottomSheetDialogWrapper)value, (DisposableEffectScope)argument);
         case 5:
            value = this.target;
            return SearchBarKt$FullScreenSearchBarLayout$2$1.dpnnewlorvyg((SearchBarState)value, (GraphicsLayerScope)argument);
         case 6:
            value = this.target;
            return SliderKt$sliderTapModifier$1.zkhtmruidocr((SliderState)value, (Offset)argument);
         // Handles kind 7 and every other unlisted value, expecting a FadeInFadeOutAnimationItem
         // argument.
         default:
            value = this.target;
            return SnackbarHostKt$FadeInFadeOutWithScale$1$1.bksbjioczhyw((SnackbarData)value, (FadeInFadeOutAnimationItem)argument);
      }
   }
}
