/*
 * Placement callback for a tab row built with subcomposition. It captures the tab list, measure
 * scope, content lambdas, constraints, selected index, placeables and tab count gathered while
 * measuring. When placement runs, it passes them with the PlacementScope to one static helper.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.sg.support.ContextFolder;

public final class TabRowSubcomposeLayout implements Function1 {
   public final ArrayList tabs;
   public final SubcomposeMeasureScope measureScope;
   public final Function2 tabContent;
   /**
    * Only stored here and passed through to the helper, never read directly.
    */
   public final ContextFolder tabParams;
   public final Constraints constraints;
   public final int selectedTabIndex;
   public final Function3 tabLabelContent;
   public final ArrayList placeables;
   public final int tabCount;

   public TabRowSubcomposeLayout(ArrayList tabs, SubcomposeMeasureScope measureScope, Function2 tabContent, ContextFolder tabParams, Constraints constraints, int selectedTabIndex, Function3 tabLabelContent, ArrayList placeables, int tabCount) {
      this.tabs = tabs;
      this.measureScope = measureScope;
      this.tabContent = tabContent;
      this.tabParams = tabParams;
      this.constraints = constraints;
      this.selectedTabIndex = selectedTabIndex;
      this.tabLabelContent = tabLabelContent;
      this.placeables = placeables;
      this.tabCount = tabCount;
   }

   /**
    * Arguments are forwarded in constructor order with the scope last. selectedTabIndex and
    * tabCount are both int, so swapping them in either list would compile without error and pass
    * the wrong values.
    */
   @Override
   public final Object invoke(Object argument) {
      int tabCount = this.tabCount;
      Placeable.PlacementScope scope = (Placeable.PlacementScope)argument;
      return TabRowKt$TabRowWithSubcomposeImpl$1.zkhtmruidocr(this.tabs, this.measureScope, this.tabContent, this.tabParams, this.constraints, this.selectedTabIndex, this.tabLabelContent, this.placeables, tabCount, scope);
   }
}
