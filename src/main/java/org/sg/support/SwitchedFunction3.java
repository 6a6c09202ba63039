/*
 * Holds two captured values and forwards a three-argument call to one of fourteen targets chosen
 * by kind. The meaning of the three arguments changes with the branch. Some branches receive a
 * Composer and a boxed Integer, others a Throwable, a value and a CoroutineContext, others
 * measuring inputs or route-argument data. Fields are final and set once in a constructor, so the
 * same instance can be invoked repeatedly. Only the casts in invoke tie kind to the stored types,
 * so a mismatch appears as a ClassCastException when invoke runs.
 */
package org.sg.support;

import android.text.Spannable;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TabRowKt$ScrollableTabRowImpl$1$scope$1$1;
import androidx.compose.material3.TabRowKt$TabRowImpl$1$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import com.sg.meldario.impl.MainActivity;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.dalsalix.model.KeyItem;
import com.sg.brinelor.impl.ocr.OcrFlowComponentsKt;
import com.sg.brivotra.api.bean.CustomerDataBean;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

// Shared three-argument lambda; kind selects which target receives the captured values.
public final class SwitchedFunction3 implements Function3 {
    /**
     * Cases 0 to 12 each pick a target; 13 and every other value, negatives included, run the
     * TextFieldPressGestureFilterKt default branch.
     */
    public final int kind;
    /**
     * Untyped captures read differently per kind: a Function1 and an arbitrary value for kind 0,
     * two Strings for kind 6, a Spannable and a Function4 for kind 10.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * General constructor; unlike SwitchedFunction2, the kind comes last here.
     */
    public SwitchedFunction3(Object capturedFirst, Object capturedSecond, int kind) {
        this.kind = kind;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Fixes kind to 9 and crosses the parameter order, putting function1 in capturedFirst and
     * function0 in capturedSecond. Case 9 then reads them back as its target's Function0 first
     * argument and Function1 second argument.
     */
    public SwitchedFunction3(Function0 function0, Function1 function1) {
        this.kind = 9;
        this.capturedSecond = function0;
        this.capturedFirst = function1;
    }

    /**
     * Composable branches pass the Integer in p3 boxed rather than unboxed, so a null p3 reaches
     * the target instead of failing here. Only the casts decide what each branch accepts.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.capturedFirst;
                Throwable cause = (Throwable) p1;
                CoroutineContext coroutineContext = (CoroutineContext) p3;
                // p2 is passed without a cast, so any value, including null, reaches the target;
                // only the Throwable and the context are type-checked.
                return BufferedChannel.bksbjioczhyw(function1, this.capturedSecond, cause, p2, coroutineContext);
            case 1:
                Function1 menuFunction = (Function1) this.capturedFirst;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.capturedSecond;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                Integer menuChanged = (Integer) p3;
                return ContextMenuUiKt.xlkotcafzutb(menuFunction, contextMenuColors, columnScope, composer, menuChanged);
            case 2:
                Indication indication = (Indication) this.capturedFirst;
                InteractionSource interactionSource = (InteractionSource) this.capturedSecond;
                Modifier modifier = (Modifier) p1;
                Composer indicationComposer = (Composer) p2;
                Integer indicationChanged = (Integer) p3;
                return IndicationKt.dpnnewlorvyg(indication, interactionSource, modifier, indicationComposer, indicationChanged);
            case 3:
                Function5 function5 = (Function5) this.capturedFirst;
                KeyItem keyItem = (KeyItem) this.capturedSecond;
                Boolean firstFlag = (Boolean) p1;
                Offset offset = (Offset) p2;
                Boolean secondFlag = (Boolean) p3;
                // The call arguments are read as a Boolean, an Offset and a Boolean, in that
                // order. Swapping the two flags at the call site would not be caught by the casts.
                return KeyBoardReplyComponentKt.dispatchKeyPressUp(function5, keyItem, firstFlag, offset, secondFlag);
            case 4:
                return MainActivity.onCustomerInfo((MainActivity) this.capturedFirst, (BoxScope) this.capturedSecond, (Boolean) p1, (CustomerDataBean) p2, (String) p3);
            case 5:
                MutexImpl mutexImpl = (MutexImpl) this.capturedFirst;
                Throwable mutexCause = (Throwable) p1;
                Object mutexValue = p2;
                CoroutineContext mutexContext = (CoroutineContext) p3;
                // Same argument shape as kind 0, but the MutexImpl capture is passed first and
                // capturedSecond goes along uncast.
                return MutexImpl.dpnnewlorvyg(mutexImpl, this.capturedSecond, mutexCause, mutexValue, mutexContext);
            case 6:
                return OcrFlowComponentsKt.scanningImageContent((String) this.capturedFirst, (String) this.capturedSecond, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                Map map = (Map) this.capturedFirst;
                RouteBuilder routeBuilder = (RouteBuilder) this.capturedSecond;
                Integer argumentIndex = (Integer) p1;
                String argumentName = (String) p2;
                NavType navType = (NavType) p3;
                // Here the arguments are an Integer index, a String name and a NavType, with the
                // Map and RouteBuilder captured ahead of time.
                return RouteSerializerKt.zkhtmruidocr(map, routeBuilder, argumentIndex, argumentName, navType);
            case 8:
                Density density = (Density) this.capturedFirst;
                Animatable animatable = (Animatable) this.capturedSecond;
                Path path = (Path) p1;
                Size size = (Size) p2;
                LayoutDirection layoutDirection = (LayoutDirection) p3;
                return SearchBarKt.ayrnsvwfqsbm(density, animatable, path, size, layoutDirection);
            case 9:
                Function0 function0 = (Function0) this.capturedSecond;
                Function1 magnifierCallback = (Function1) this.capturedFirst;
                Modifier magnifierModifier = (Modifier) p1;
                Composer magnifierComposer = (Composer) p2;
                Integer magnifierChanged = (Integer) p3;
                // Reads capturedSecond before capturedFirst, matching the crossed storage of the
                // kind-9 constructor.
                return SelectionMagnifierKt.zkhtmruidocr(function0, magnifierCallback, magnifierModifier, magnifierComposer, magnifierChanged);
            case 10:
                Spannable spannable = (Spannable) this.capturedFirst;
                Function4 function4 = (Function4) this.capturedSecond;
                // The two Integers after the SpanStyle are passed boxed in call order; the casts
                // do not check their values.
                return SpannableExtensions_androidKt.zkhtmruidocr(spannable, function4, (SpanStyle) p1, (Integer) p2, (Integer) p3);
            case 11:
                Function4 scrollableMeasure = (Function4) this.capturedFirst;
                TabRowKt$ScrollableTabRowImpl$1$scope$1$1 scrollableTabRowScope = (TabRowKt$ScrollableTabRowImpl$1$scope$1$1) this.capturedSecond;
                MeasureScope measureScope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                // Kinds 11 and 12 share one shape, a Function4 plus a tab-row scope object, and
                // differ only in the scope class. Each instance must therefore carry the scope
                // type its kind expects.
                return TabRowKt$ScrollableTabRowImpl$1$scope$1$1.zkhtmruidocr(scrollableMeasure, scrollableTabRowScope, measureScope, measurable, constraints);
            case 12:
                Function4 tabRowMeasure = (Function4) this.capturedFirst;
                TabRowKt$TabRowImpl$1$scope$1$1 tabRowScope = (TabRowKt$TabRowImpl$1$scope$1$1) this.capturedSecond;
                MeasureScope tabRowMeasureScope = (MeasureScope) p1;
                Measurable tabRowMeasurable = (Measurable) p2;
                Constraints tabRowConstraints = (Constraints) p3;
                return TabRowKt$TabRowImpl$1$scope$1$1.zkhtmruidocr(tabRowMeasure, tabRowScope, tabRowMeasureScope, tabRowMeasurable, tabRowConstraints);
            // Reached by kind 13 and any value outside 0 to 12, so an out-of-range kind lands here
            // and fails on the casts only if the captures do not fit.
            default:
                Function1 pressCallback = (Function1) this.capturedFirst;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.capturedSecond;
                Modifier pressModifier = (Modifier) p1;
                Composer pressComposer = (Composer) p2;
                Integer pressChanged = (Integer) p3;
                return TextFieldPressGestureFilterKt.dpnnewlorvyg(pressCallback, mutableInteractionSource, pressModifier, pressComposer, pressChanged);
        }
    }
}
