/*
 * One Function1 class covers two position callbacks; the constructor chosen fixes kind. Kind 0
 * holds a MutableState and, given a Density, computes a crop handle offset. Kind 1 holds a
 * Placeable and, given a PlacementScope, places it at offsetX and offsetY.
 */
package org.sg.support;

import androidx.compose.foundation.style.StyleInnerNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

import com.sg.brinelor.impl.ocr.OcrFlowComponentsKt;

import kotlin.jvm.functions.Function1;

public final class PositionLambda implements Function1 {
   // Selects which lambda body invoke runs.
   public final int kind;
   public final float offsetX;
   public final float offsetY;
   /**
    * Typed as Object because it holds a MutableState for kind 0 and a Placeable for kind 1; invoke
    * casts it to match.
    */
   public final Object state;

   public PositionLambda(float offsetX, float offsetY, MutableState state) {
      this.kind = 0;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.state = state;
   }

   /**
    * The placeable comes first in this constructor, which differs from the argument order of the
    * MutableState constructor.
    */
   public PositionLambda(Placeable placeable, float offsetX, float offsetY) {
      this.kind = 1;
      this.state = placeable;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      float y;
      float x;
      switch (kind) {
         case 0:
            // The Density comes in as the call argument; the offsets and the state come from the
            // fields.
            return OcrFlowComponentsKt.cropHandleOffset(this.offsetX, this.offsetY, (MutableState) this.state, (Density) arg);
         // Any kind other than 0 takes this branch, so the state field must hold a Placeable.
         default:
            x = this.offsetX;
            y = this.offsetY;
            return StyleInnerNode.zkhtmruidocr((Placeable) this.state, x, y, (Placeable.PlacementScope) arg);
      }
   }
}
