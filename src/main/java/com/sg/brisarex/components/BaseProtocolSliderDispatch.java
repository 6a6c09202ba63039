/*
 * Packs two unrelated one-argument callbacks into one Function1 class: invoke casts the three
 * stored captures and its argument, then forwards to the tap-offset handler or the slider drag
 * updater and returns that handler's result.
 */
package com.sg.brisarex.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BaseProtocolSliderDispatch implements Function1 {
    // Selects which lambda body invoke dispatches to.
    public final int lambdaId;
    /**
     * Captures have no fixed type; lambdaId decides what each one must be, and a mismatch shows up
     * only as a ClassCastException inside invoke.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    public BaseProtocolSliderDispatch(Object firstCapture, Object secondCapture, Object thirdCapture, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return BaseProtocolComponentKt$BaseProtocolComponent$1$2$1.handleTapOffset((MutableState) this.firstCapture, (AnnotatedString) this.secondCapture, (Function2) this.thirdCapture, (Offset) obj);
            // Any id other than 0 lands here, not only 1.
            default:
                return CustomSliderKt$CustomSlider$1$1$1.updateValueFromDrag((CustomSliderState) this.firstCapture, (Function1) this.secondCapture, (MutableFloatState) this.thirdCapture, (PointerInputChange) obj);
        }
    }
}
