/*
 * Placement callback that captures one Placeable and an int offset. Invoke forwards both, with the
 * given PlacementScope, to a static helper.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class EnterAlwaysPlacement implements Function1 {
   public final Placeable placeable;
   public final int offset;

   /**
    * Takes offset before placeable, the reverse of the field declaration order.
    */
   public EnterAlwaysPlacement(int offset, Placeable placeable) {
      this.placeable = placeable;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object argument) {
      int offset = this.offset;
      Placeable.PlacementScope scope = (Placeable.PlacementScope)argument;
      return EnterAlwaysSearchBarScrollBehavior.dpnnewlorvyg(this.placeable, offset, scope);
   }
}
