/*
 * Lets one Function1 class stand for many different one-argument callbacks. The index given at
 * construction picks a branch in invoke, which casts the incoming argument to the type that branch
 * needs. It then passes the argument, together with the stored Function0, to a static helper, and
 * returns the helper's result.
 */
package org.sg.support;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import com.sg.meldario.impl.component.CommonScreenKt;
import com.sg.dalsalix.component.KeyboardCommonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLambdaDispatcher implements Function1 {

    /**
     * Values 0 to 12 select their own branch; any other value, including a negative one, falls to
     * the default branch.
     */
    public final int index;
    /**
     * Passed as the first argument to every helper except in branch 2, where it comes second,
     * after the Integer.
     */
    public final Function0 function;

    public GraphicsLambdaDispatcher(int index, Function0 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument whose type does not match the selected branch fails with ClassCastException;
        // for example, index 4 expects a PointerInputChange.
        switch (index) {
            case 0:
                return AppBarKt.cpbsrzqgazci(this.function, (GraphicsLayerScope) o);
            case 1:
                return AppBarKt.vkhivoihzizh(this.function, (GraphicsLayerScope) o);
            case 2:
                return CommonScreenKt.runPhraseClick((Integer) o, this.function);
            case 3:
                return DefaultTwoRowsTopAppBarOverride.cpbsrzqgazci(this.function, (DrawScope) o);
            case 4:
                return DragGestureDetectorKt.zuxeppfgqjeb(this.function, (PointerInputChange) o);
            case 5:
                return KeyboardCommonKt.onDisposeEffect(this.function, (DisposableEffectScope) o);
            case 6:
                return ModalBottomSheetKt.szezfxiqjyby(this.function, (Throwable) o);
            case 7:
                return NavigationItemKt.vkhivoihzizh(this.function, (GraphicsLayerScope) o);
            case 8:
                return ProgressIndicatorKt.cgnovddtpurq(this.function, (SemanticsPropertyReceiver) o);
            case 9:
                return ProgressIndicatorKt.kpamtbvwmkqb(this.function, (SemanticsPropertyReceiver) o);
            case 10:
                return SelectionManager_androidKt.xlkotcafzutb(this.function, (Density) o);
            case 11:
                // The Float is unboxed here, so a null argument throws NullPointerException. The
                // other branches use plain casts, which let null through.
                return SheetState.bksbjioczhyw(this.function, ((Float) o).floatValue());
            case 12:
                return TextFieldDragAndDropNode_androidKt.zkhtmruidocr(this.function, (DragAndDropEvent) o);
            default:
                return TextFieldSelectionManager_androidKt.vkhivoihzizh(this.function, (Density) o);
        }
    }
}
