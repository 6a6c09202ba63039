/*
 * Re-invokes one of eighteen functions that take a Composer, using arguments captured when the
 * object was built, and exposes this as a two-argument Kotlin function. A constructor stores up to
 * four captured objects in slotA to slotD, the changed and defaultMask ints and a kind code.
 * invoke later switches on kind, casts the slots back to the target's parameter types and forwards
 * them with the two ints and its own two arguments. The slot layout a constructor writes must
 * match the order in which the chosen case reads the slots, so a constructor and its cases must be
 * changed together.
 */
package org.sg.support;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sg.melberio.ach.impl.component.AccountSettingComponentKt;
import com.sg.melberio.ach.impl.component.UserInfoComponentKt;
import com.sg.meldario.impl.component.CommonScreenKt;
import com.sg.meldario.impl.component.RecommendGoodTipKt;
import com.sg.dalsalix.component.KeyBoardRecordPopupKt;
import com.sg.dalsalix.component.keyboard.Pinyin9KeyboardKt;
import com.sg.dalsalix.component.keyboard.SymbolKeyboardKt;
import com.sg.dalsalix.component.replay.ReplyContentAreaComponentKt;
import com.sg.dalsalix.component.replay.ReplyGridItemKt;
import com.sg.dalsalix.model.KeyboardType;
import com.sg.welrovan.api.bean.PersonaBean;
import com.sg.brinelor.impl.ocr.OcrCameraController;
import com.sg.brinelor.impl.ocr.OcrCameraPreviewKt;
import com.sg.zenberix.PermissionTipComponentKt;
import com.sg.synerel.api.bean.PaymentMethod;
import com.sg.synerel.api.bean.VipGoodsBean;
import com.sg.synerel.impl.component.PaymentMethodCardKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

// Restart lambda for several composables; kind selects which one is re-invoked.
public final class ComposableRestartLambda implements Function2 {
    /**
     * Branch selector for invoke: 0 to 16 pick the matching case, and every other value, including
     * the 17 set by the four-Function0 constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * The four slots hold captured arguments whose type and meaning depend on kind; invoke casts
     * them without checks, so a non-null slot of the wrong type fails with ClassCastException at
     * invoke time, not at construction.
     */
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;
    /**
     * Passed through unchanged as the fifth argument of every target call.
     */
    public final int changed;
    /**
     * Passed through unchanged as the sixth argument of every target call.
     */
    public final int defaultMask;

    /**
     * Fixes kind 3 and stores the arguments in slots A to D in parameter order, which is exactly
     * the order case 3 passes them to IconKt.ajkncjadkmkb.
     */
    public ComposableRestartLambda(Painter painter, ColorProducer colorProducer, String str, Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.slotA = painter;
        this.slotB = colorProducer;
        this.slotC = str;
        this.slotD = modifier;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Fixes kind 14; the slots are scattered as C, B, D, A, but case 14 reads them in that same
     * order, so recomposeReplyGridItem gets personaBean, personaBean2, modifier, function0 as
     * passed here.
     */
    public ComposableRestartLambda(PersonaBean personaBean, PersonaBean personaBean2, Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = 14;
        this.slotC = personaBean;
        this.slotB = personaBean2;
        this.slotD = modifier;
        this.slotA = function0;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Generic layout A, C, B, D, the order that cases 5, 6 and 13 read back. When several
     * overloads fit a call, Java picks the most specific one by static argument types, so passing
     * a value typed as Function0 or Function can select another constructor and another slot
     * layout.
     */
    public ComposableRestartLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.slotA = obj;
        this.slotC = obj2;
        this.slotB = obj3;
        this.slotD = obj4;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Layout C, A, B, D, the order read by cases 0, 2, 4, 7, 11, 15 and 16; for case 0 the String
     * lands in slotC and the three Function0 values in A, B and D.
     */
    public ComposableRestartLambda(Object obj, Object obj2, Object obj3, Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.slotC = obj;
        this.slotA = obj2;
        this.slotB = obj3;
        this.slotD = function;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Layout C, B, A, D, matching cases 1, 8 and 9, each of which takes a Function0 as its third
     * parameter.
     */
    public ComposableRestartLambda(Object obj, Object obj2, Function0 function0, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.slotC = obj;
        this.slotB = obj2;
        this.slotA = function0;
        this.slotD = obj3;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Layout C, D, A, B, matching cases 10 and 12, whose last two parameters are the two Function0
     * values.
     */
    public ComposableRestartLambda(Object obj, Object obj2, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.kind = i3;
        this.slotC = obj;
        this.slotD = obj2;
        this.slotA = function0;
        this.slotB = function02;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Fixes kind 17, which has no case and so reaches default. Example: f1, f2, f3, f4 go to A, B,
     * D, C; default reads A, B, D, C, so recomposeUserInfoComponent receives f1, f2, f3, f4 in
     * order.
     */
    public ComposableRestartLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, int i2) {
        this.kind = 17;
        this.slotA = function0;
        this.slotB = function02;
        this.slotD = function03;
        this.slotC = function04;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch returns the target's result directly. The first argument is cast to Composer
        // and the second unboxed from Integer, so a null second argument throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                return AccountSettingComponentKt.recomposeAccountSetting((String) this.slotC, (Function0) this.slotA, (Function0) this.slotB, (Function0) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CommonScreenKt.updateCommonScreen((String) this.slotC, (List) this.slotB, (Function0) this.slotA, (Function1) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ContextMenuUiKt.dpnnewlorvyg((PopupPositionProvider) this.slotC, (Function0) this.slotA, (Modifier) this.slotB, (Function1) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return IconKt.ajkncjadkmkb((Painter) this.slotA, (ColorProducer) this.slotB, (String) this.slotC, (Modifier) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return KeyBoardRecordPopupKt.invokePopupRestart((Modifier) this.slotC, (Function1) this.slotA, (Function1) this.slotB, (Function2) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return LazyLayoutKt.bksbjioczhyw((Function0) this.slotA, (Modifier) this.slotC, (LazyLayoutPrefetchState) this.slotB, (Function2) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return LazyLayoutKt.vkhivoihzizh((Function0) this.slotA, (Modifier) this.slotC, (LazyLayoutPrefetchState) this.slotB, (LazyLayoutMeasurePolicy) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return MaterialThemeKt.vkhivoihzizh((ColorScheme) this.slotC, (Shapes) this.slotA, (Typography) this.slotB, (Function2) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return OcrCameraPreviewKt.updateOcrCameraPreview((OcrCameraController) this.slotC, (Modifier) this.slotB, (Function0) this.slotA, (Function1) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return PaymentMethodCardKt.recomposePaymentMethodCard((List) this.slotC, (PaymentMethod) this.slotB, (Function0) this.slotA, (Modifier) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return PermissionTipComponentKt.permissionTipComponentUpdate((String) this.slotC, (String) this.slotD, (Function0) this.slotA, (Function0) this.slotB, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return Pinyin9KeyboardKt.updatePinyin9KeyKeyboard((List) this.slotC, (Function4) this.slotA, (Function4) this.slotB, (Function5) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return RecommendGoodTipKt.recomposeRecommendGoodTip((VipGoodsBean) this.slotC, (VipGoodsBean) this.slotD, (Function0) this.slotA, (Function0) this.slotB, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ReplyContentAreaComponentKt.recomposeReplyContentArea((Modifier) this.slotA, (String) this.slotC, (KeyboardType) this.slotB, (Function5) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ReplyGridItemKt.recomposeReplyGridItem((PersonaBean) this.slotC, (PersonaBean) this.slotB, (Modifier) this.slotD, (Function0) this.slotA, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return SelectionContainerKt.zuxeppfgqjeb((Modifier) this.slotC, (Selection) this.slotA, (Function1) this.slotB, (Function2) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return SymbolKeyboardKt.rerenderSymbolKeyboard((KeyboardType) this.slotC, (Function4) this.slotA, (Function4) this.slotB, (Function5) this.slotD, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            // Reached by kind 17 and by any kind outside 0 to 16, so an unknown kind does not fail
            // here but calls this target with all four slots cast to Function0.
            default:
                return UserInfoComponentKt.recomposeUserInfoComponent((Function0) this.slotA, (Function0) this.slotB, (Function0) this.slotD, (Function0) this.slotC, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
