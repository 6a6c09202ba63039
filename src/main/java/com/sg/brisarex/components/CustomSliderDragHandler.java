/*
 * Forwards a two-argument call, a PointerInputChange and an Offset, to consumeIfMoved and returns
 * its result; arguments of other types fail the casts.
 */
package com.sg.brisarex.components;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

public final class CustomSliderDragHandler implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CustomSliderKt$CustomSlider$1$1$1.consumeIfMoved((PointerInputChange) obj, (Offset) obj2);
    }
}
