/*
 * Adapts a one-argument Kotlin function call carrying an Offset into a static call on
 * ImagePreviewComponentKt$ZoomableImage$5$1.onOffsetChanged. The four state holders captured at
 * construction are passed along with the offset on every call, and the handler keeps no other
 * state.
 */
package com.sg.brinelor.impl.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/* Passes a new offset, together with the zoom states, to the ZoomableImage lambda body. */
public final class ZoomableImageOffsetHandler implements Function1 {
    public final MutableFloatState scale;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;
    public final MutableState pendingOffset;

    /**
     * The parameter order differs from the field order: pendingOffset comes second here, so
     * callers must not pass the states in field order.
     */
    public ZoomableImageOffsetHandler(MutableFloatState scale, MutableState pendingOffset, MutableFloatState offsetX,
            MutableFloatState offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.pendingOffset = pendingOffset;
    }

    @Override
    public final Object invoke(Object p1) {
        MutableState pendingOffset = this.pendingOffset;
        // An argument that is not an Offset throws ClassCastException here, before anything is
        // forwarded.
        Offset offset = (Offset) p1;
        return ImagePreviewComponentKt$ZoomableImage$5$1.onOffsetChanged(scale, offsetX, offsetY,
                pendingOffset, offset);
    }
}
