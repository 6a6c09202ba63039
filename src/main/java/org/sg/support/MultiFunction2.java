/*
 * One Function2 class serves as many different two-argument callbacks. The kind fixed at
 * construction picks the static helper that invoke calls, and both arguments are cast to that
 * helper's parameter types. Kinds 0 to 6 reach keyboard, persona, category, web-page and
 * privacy-link helpers. Kind 15 builds agreement text and kind 19 calls a coroutine collector
 * helper. The remaining kinds call Compose saver helpers for lazy lists and grids,
 * pull-to-refresh, range sliders and text styling.
 */
package org.sg.support;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;

import com.sg.melberio.ach.impl.component.PhoneLoginComponentKt;
import com.sg.meldario.api.bean.CommonListBean;
import com.sg.dalsalix.IMEService;
import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.component.KeyboardCommonKt;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.welrovan.api.bean.PersonaBean;
import com.sg.welrovan.impl.LauncherActivity;
import com.sg.welrovan.impl.component.PrivacyAgreementPageKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class MultiFunction2 implements Function2 {
   /**
    * Values 0 to 28 each select a named case; any other value, including 29 or a negative number,
    * falls into the TextRange saver branch.
    */
   public final int kind;

   public MultiFunction2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      boolean booleanValue;
      boolean boolValue;
      // A wrong argument type fails with ClassCastException at the cast, before the helper is
      // entered.
      switch (kind) {
         case 0:
            // Unboxing means a null first argument throws NullPointerException here before the
            // helper runs.
            booleanValue = ((Boolean)first).booleanValue();
            // The helper takes the arguments in reverse order: the string comes first, then the
            // boolean.
            return IMEService.onNoOpCallback((String)second, booleanValue);
         case 1:
            // Unlike case 0, the Boolean stays boxed, so a null reaches the helper instead of
            // failing here.
            return KeyBoardReplyComponentKt.previewPersonaClick((Boolean)first, (PersonaBean)second);
         case 2:
            // The Integer is passed boxed. Case 3 below unboxes its Boolean and swaps the order,
            // as case 0 does.
            return KeyBoardRootKt.keyBoardRootPreHandleIntString6((Integer)first, (String)second);
         case 3:
            boolValue = ((Boolean)first).booleanValue();
            return KeyBoardRootKt.keyBoardRootPreHandleStringBoolean12((String)second, boolValue);
         case 4:
            // The callback has the same (Integer, String) shape as case 2 but calls a different
            // helper.
            return KeyboardCallbacks.defaultIntStringCallback((Integer)first, (String)second);
         case 5:
            // Takes an index together with a list bean, the shape of a key function for list
            // items.
            return KeyboardCommonKt.categoryItemKey((Integer)first, (CommonListBean)second);
         case 6:
            // Both strings are passed through in the order they were received.
            return LauncherActivity.openWebPage((String)first, (String)second);
         case 7:
            return LazyGridIntervalContent.nppcrsdjsipe((LazyGridItemSpanScope)first, (Integer)second);
         case 8:
            // Kinds 8 to 14, 17, 18 and 20 to 28 all take a SaverScope first and the value to save
            // second, matching the Compose Saver save signature.
            return LazyGridState.zkhtmruidocr((SaverScope)first, (LazyGridState)second);
         case 9:
            return LazyGridState.Companion.dpnnewlorvyg((SaverScope)first, (LazyGridState)second);
         case 10:
            return LazyGridState.Companion.zkhtmruidocr((SaverScope)first, (LazyGridState)second);
         case 11:
            return LazyListState.dpnnewlorvyg((SaverScope)first, (LazyListState)second);
         case 12:
            return LazyListState.Companion.bksbjioczhyw((SaverScope)first, (LazyListState)second);
         case 13:
            return LazyListState.Companion.zkhtmruidocr((SaverScope)first, (LazyListState)second);
         case 14:
            return LazyStaggeredGridState.zkhtmruidocr((SaverScope)first, (LazyStaggeredGridState)second);
         case 15:
            // Takes a Composer and a boxed Integer rather than two data values.
            return PhoneLoginComponentKt.buildAgreementText((Composer)first, (Integer)second);
         case 16:
            // The two string arguments are passed straight through to the privacy page helper.
            return PrivacyAgreementPageKt.invokePreviewLinkClick((String)first, (String)second);
         case 17:
            return PullToRefreshStateImpl.zkhtmruidocr((SaverScope)first, (PullToRefreshStateImpl)second);
         case 18:
            return RangeSliderState.Companion.dpnnewlorvyg((SaverScope)first, (RangeSliderState)second);
         case 19:
            // The first argument is a boxed Integer and the second a CoroutineContext element.
            return SafeCollector.zkhtmruidocr((Integer)first, (CoroutineContext.Element)second);
         case 20:
            // Only this case leaves the second argument uncast, so a value of any type reaches
            // SaverKt.
            return SaverKt.zkhtmruidocr((SaverScope)first, second);
         case 21:
            return SaversKt.oiaqqwqmhbsw((SaverScope)first, (AnnotatedString)second);
         case 22:
            return SaversKt.kigjampanjnb((SaverScope)first, (TextDecoration)second);
         case 23:
            return SaversKt.cpbsrzqgazci((SaverScope)first, (TextGeometricTransform)second);
         case 24:
            return SaversKt.xlkotcafzutb((SaverScope)first, (TextIndent)second);
         case 25:
            return SaversKt.clbjxkgcklie((SaverScope)first, (FontWeight)second);
         case 26:
            return SaversKt.jurlfxyzxcvr((SaverScope)first, (LinkAnnotation.Url)second);
         case 27:
            return SaversKt.cetzdkmvajwa((SaverScope)first, (BaselineShift)second);
         case 28:
            // The raw List cast does not check element types; a mismatched element only fails
            // inside the helper.
            return SaversKt.emjvqmdrgzsl((SaverScope)first, (List)second);
         // This branch handles case 29 and every unmatched kind.
         default:
            return SaversKt.cbkfrhohtzdw((SaverScope)first, (TextRange)second);
      }
   }
}
