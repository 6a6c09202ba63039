/*
 * Turns one of twenty-nine unrelated three-argument calls into a single Function3 chosen by an
 * integer kind, so any of them can be passed where a Function3 is expected. The object holds no
 * state besides kind. Each invoke casts its three Object arguments to the types the chosen target
 * needs and returns that target's result. Layout measure callbacks, composable content lambdas,
 * and gesture, camera, keyboard, payment and composition-test operations all share this one class.
 */
package org.sg.support;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.LayoutSettings;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.tooling.ComposableSingletons$PreviewActivity_androidKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.unit.Constraints;

import coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.sg.meldario.impl.component.ComposableSingletons$GuideOverlayComponentKt;
import com.sg.dalsalix.IMEService;
import com.sg.dalsalix.component.KeyboardVipComponentKt;
import com.sg.dalsalix.component.keyboard.MoreLenovoKeyboardKt;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.dalsalix.model.KeyItem;
import com.sg.brivotra.impl.component.ComposableSingletons$HwThicknessComponentKt;
import com.sg.synerel.api.bean.PayInfoBean;
import com.sg.synerel.api.bean.PaymentMethod;
import com.sg.synerel.api.bean.VipGoodsBean;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TernaryDispatcher implements Function3 {
  // selects which call invoke forwards to
  public final int kind;

  /**
   * Kind is not range-checked: 0 through 27 choose the matching case, and any other value, such as
   * 28, -1 or 100, falls through to the WindowInsetsConnection_androidKt call.
   */
  public TernaryDispatcher(int i) {
    this.kind = i;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // Arguments are cast, not checked, so types that do not match the chosen case throw
    // ClassCastException, while a null argument passes the cast and reaches the target unchanged.
    switch (this.kind) {
      // Cases 0, 1, 2 and 27 share the measure-callback shape of scope, measurable and
      // constraints, passed in the same order they arrive.
      case 0:
        return AccessibilityUtilKt.ajkncjadkmkb((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
      case 1:
        return AccessibilityUtilKt.vkhivoihzizh((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
      case 2:
        return BadgeKt.bksbjioczhyw((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
      // Cases 3 to 6 and 8 reorder their arguments: the Function2 arrives first but is passed
      // last, after the Composer and the Integer.
      case 3:
        return ComposableSingletons$BasicTextFieldKt.bksbjioczhyw((Composer) obj2, (Integer) obj3, (Function2) obj);
      case 4:
        return ComposableSingletons$BasicTextFieldKt.vkhivoihzizh((Composer) obj2, (Integer) obj3, (Function2) obj);
      case 5:
        return ComposableSingletons$BasicTextFieldKt.zkhtmruidocr((Composer) obj2, (Integer) obj3, (Function2) obj);
      case 6:
        return ComposableSingletons$BasicTextFieldKt.dpnnewlorvyg((Composer) obj2, (Integer) obj3, (Function2) obj);
      // Cases 7, 9 to 16 and the default instead pass the first argument as a leading parameter
      // ahead of the Composer and the Integer.
      case 7:
        return ComposableSingletons$ContextMenuUiKt.zkhtmruidocr((ContextMenuColors) obj, (Composer) obj2, (Integer) obj3);
      case 8:
        return ComposableSingletons$CoreTextFieldKt.zkhtmruidocr((Composer) obj2, (Integer) obj3, (Function2) obj);
      case 9:
        return ComposableSingletons$GuideOverlayComponentKt.guideOverlayOne((Rect) obj, (Composer) obj2, (Integer) obj3);
      case 10:
        return ComposableSingletons$GuideOverlayComponentKt.guideOverlayTwo((Rect) obj, (Composer) obj2, (Integer) obj3);
      case 11:
        return ComposableSingletons$GuideOverlayComponentKt.guideOverlayThree((Rect) obj, (Composer) obj2, (Integer) obj3);
      case 12:
        return ComposableSingletons$GuideOverlayComponentKt.guideOverlayFour((Rect) obj, (Composer) obj2, (Integer) obj3);
      case 13:
        return ComposableSingletons$GuideOverlayComponentKt.guideOverlayFive((Rect) obj, (Composer) obj2, (Integer) obj3);
      case 14:
        return ComposableSingletons$HwThicknessComponentKt.thicknessThumbContent((SliderState) obj, (Composer) obj2, (Integer) obj3);
      case 15:
        return ComposableSingletons$PreviewActivity_androidKt.zkhtmruidocr((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 16:
        return ComposableSingletons$SubcomposeAsyncImageKt.zkhtmruidocr((SubcomposeAsyncImageScope) obj, (Composer) obj2, (Integer) obj3);
      case 17:
        return ComposeViewAdapter.nppcrsdjsipe((CompositionInstance) obj, (ViewInfo) obj2, (List) obj3);
      case 18:
        return DragGestureDetectorKt.kigjampanjnb((PointerInputChange) obj, (PointerInputChange) obj2, (Offset) obj3);
      // Case 19 constructs a new DualSurfaceProcessor on every invocation instead of calling a
      // static method, so repeated calls return distinct instances.
      case 19:
        return new DualSurfaceProcessor((DynamicRange) obj, (LayoutSettings) obj2, (LayoutSettings) obj3);
      // Cases 20 and 21 receive the same Boolean, PayInfoBean and String triple and differ only in
      // which IMEService method handles it.
      case 20:
        return IMEService.onPayInfoLoaded((Boolean) obj, (PayInfoBean) obj2, (String) obj3);
      case 21:
        return IMEService.onPayInfoUpdated((Boolean) obj, (PayInfoBean) obj2, (String) obj3);
      // Cases 22 and 24 take the same offset, rect and key triple and differ only in the keyboard
      // component they call.
      case 22:
        return KeyBoardReplyComponentKt.previewPressDown((Offset) obj, (Rect) obj2, (KeyItem) obj3);
      case 23:
        return KeyboardVipComponentKt.ignorePreviewPurchase((Integer) obj, (VipGoodsBean) obj2, (PaymentMethod) obj3);
      case 24:
        return MoreLenovoKeyboardKt.ignorePressDown((Offset) obj, (Rect) obj2, (KeyItem) obj3);
      // Cases 25 and 26 target two Operation.TestOperation classes with the same simple name. The
      // second is fully qualified because the imported Operation is the linkbuffer one, and it
      // takes a SlotWriter where the first takes a SlotTableEditor.
      case 25:
        return Operation.TestOperation.zkhtmruidocr((Applier) obj, (SlotTableEditor) obj2, (RememberManager) obj3);
      case 26:
        return androidx.compose.runtime.composer.gapbuffer.changelist.Operation.TestOperation.zkhtmruidocr((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
      case 27:
        return SliderDefaults.dpnnewlorvyg((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
      default:
        return WindowInsetsConnection_androidKt.dpnnewlorvyg((Modifier) obj, (Composer) obj2, (Integer) obj3);
    }
  }
}
