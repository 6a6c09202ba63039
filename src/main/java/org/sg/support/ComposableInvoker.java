/*
 * Routes a two-argument call to one of thirty fixed targets, chosen by the mode set at
 * construction. This lets one Function2 class serve callers that need preview callbacks, list
 * keys, state save functions or composable content. invoke casts arg0 and arg1 to the types each
 * target expects, so an instance built with a given mode must receive matching arguments or a
 * ClassCastException follows. Modes 0 to 28 each have their own case. Every other value, including
 * 29 and negative numbers, falls through to ocrFlowButtonContent.
 */
package org.sg.support;

import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt;

import com.sg.brisarex.components.BaseProtocolComponentKt;
import com.sg.brisarex.components.ComposableSingletons$EmptyComponentKt;
import com.sg.meldario.api.bean.CommonListBean;
import com.sg.meldario.impl.ComposableSingletons$MainActivityKt;
import com.sg.meldario.impl.component.ArcProgressBarKt;
import com.sg.meldario.impl.component.CommonScreenKt;
import com.sg.dalsalix.component.CandidateKeyboardKt;
import com.sg.dalsalix.model.CandidateItem;
import com.sg.brinelor.impl.ocr.ComposableSingletons$OcrFlowComponentsKt;
import com.sg.brivotra.impl.component.AccessibilitySettingComponentKt;
import com.sg.brivotra.impl.component.ComposableSingletons$AboutUsRootComponentKt;
import com.sg.brivotra.impl.component.ComposableSingletons$DialectSelectionBottomSheetKt;
import com.sg.brivotra.impl.component.ComposableSingletons$FeedBackComponentKt;
import com.sg.synerel.impl.component.AgreementComponentKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
  /**
   * Fixed at construction, so each instance always runs the same target.
   */
  public final int mode;

  public ComposableInvoker(int id) {
    this.mode = id;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch(mode) {
      case 0:
        // Cases 0 to 2 and case 8 take a pair of callback arguments, either (String, Boolean) or
        // (String, String), and return whatever the target returns. A null Boolean in cases 0 and
        // 1 throws on unboxing only if the target unboxes it.
        return AccessibilitySettingComponentKt.ignoreSwitchChange((String) arg0, (Boolean) arg1);
      case 1:
        return AccessibilitySettingComponentKt.ignoreSwitchChangeInPreview((String) arg0, (Boolean) arg1);
      case 2:
        return AgreementComponentKt.noOpLinkCallback((String) arg0, (String) arg1);
      case 3:
        // Cases 3 to 6 and cases 10, 12 and 13 take a SaverScope and a state object, which is the
        // argument shape of a Compose Saver save function.
        return ((AnchoredDraggableState.Companion) null).zkhtmruidocr((SaverScope) arg0, (AnchoredDraggableState) arg1);
      case 4:
        return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).zkhtmruidocr((SaverScope) arg0, (androidx.compose.foundation.gestures.AnchoredDraggableState) arg1);
      case 5:
        return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).dpnnewlorvyg((SaverScope) arg0, (androidx.compose.foundation.gestures.AnchoredDraggableState) arg1);
      case 6:
        return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).vkhivoihzizh((SaverScope) arg0, (androidx.compose.foundation.gestures.AnchoredDraggableState) arg1);
      case 7:
        // Case 7 passes boxed values straight to the target, with no check for null.
        return ArcProgressBarKt.onProgressChanged((Integer) arg0, (Boolean) arg1);
      case 8:
        return BaseProtocolComponentKt.invokeLinkClickPreview((String) arg0, (String) arg1);
      case 9:
        // Case 9, cases 17 to 28 and the default take a Composer plus an int of changed flags,
        // which is the shape of a composable lambda. Passing anything other than a Composer and an
        // Integer breaks the casts.
        return BaseProtocolComponentKt.buildAgreementText((Composer) arg0,(Integer) arg1);
      case 10:
        return BottomAppBarState.Companion.zkhtmruidocr((SaverScope) arg0, (BottomAppBarState) arg1);
      case 11:
        // Cases 11, 15 and 16 take an index and an item, which is the (index, item) shape of a
        // lazy list key function. The key each one returns must stay unique within its list.
        return CandidateKeyboardKt.candidateItemKey((Integer) arg0, (CandidateItem) arg1);
      case 12:
        return CarouselPagerState.cpbsrzqgazci((SaverScope) arg0, (CarouselPagerState) arg1);
      case 13:
        return CarouselState.bksbjioczhyw((SaverScope) arg0, (CarouselState) arg1);
      case 14:
        // Case 14 takes a String accumulator and a CoroutineContext.Element, which is the
        // operation pair of a fold over a coroutine context.
        return CombinedContext.dpnnewlorvyg((String) arg0, (CoroutineContext.Element) arg1);
      case 15:
        return CommonScreenKt.getCategoryKey((Integer) arg0, (CommonListBean) arg1);
      case 16:
        return CommonScreenKt.phraseKey((Integer) arg0, (String) arg1);
      case 17:
        return ComposableSingletons$AboutUsRootComponentKt.arrowIconContent((Composer) arg0,(Integer) arg1);
      case 18:
        return ComposableSingletons$ComposeViewAdapter_androidKt.zkhtmruidocr((Composer) arg0, (Integer) arg1);
      case 19:
        return ComposableSingletons$ComposeViewAdapter_androidKt.dpnnewlorvyg((Composer) arg0, (Integer) arg1);
      case 20:
        return ComposableSingletons$CompositionKt.dpnnewlorvyg((Composer) arg0, (Integer) arg1);
      case 21:
        return ComposableSingletons$CompositionKt.zkhtmruidocr((Composer) arg0, (Integer) arg1);
      case 22:
        return ComposableSingletons$DialectSelectionBottomSheetKt.emptyContent((Composer) arg0,(Integer) arg1);
      case 23:
        return ComposableSingletons$EmptyComponentKt.invokeEmptyComponentLambda((Composer) arg0, (Integer) arg1);
      case 24:
        return ComposableSingletons$FeedBackComponentKt.questionHintContent((Composer) arg0, (Integer) arg1);
      case 25:
        return ComposableSingletons$FeedBackComponentKt.deleteIconContent((Composer) arg0, (Integer) arg1);
      case 26:
        return ComposableSingletons$MainActivityKt.mainContent((Composer) arg0, (Integer) arg1);
      case 27:
        return ComposableSingletons$OcrFlowComponentsKt.ocrFlowTitleContent((Composer) arg0, (Integer) arg1);
      case 28:
        return ComposableSingletons$OcrFlowComponentsKt.ocrFlowIconContent((Composer) arg0, (Integer) arg1);
      default:
        return ComposableSingletons$OcrFlowComponentsKt.ocrFlowButtonContent((Composer) arg0, (Integer) arg1);
    }
  }
}
