/*
 * Handles two-argument callbacks by forwarding them to either a handwriting drag-move handler or a
 * record popup result handler, selected by kind. target and callback are stored untyped and cast
 * in invoke. The caller must pass a HandwritingData and a Function0 for kind 0, or a Handler and a
 * Function1 for any other kind.
 */
package com.sg.dalsalix.component;

import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.sg.dalsalix.model.HandwritingData;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HandwritingPointerHandler implements Function2 {
    public final int kind;
    public final Object target;
    public final Function callback;
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a pointer change and its Offset, as delivered during a drag.
                return HandwritingCanvasKt$HandwritingCanvas$5$1.onDragMove$lambda$3((HandwritingData) this.target, (Function0) this.callback, this.state, (PointerInputChange) obj, (Offset) obj2);
            default:
                // Other kinds expect a String result and a Boolean flag, which is unboxed before
                // forwarding.
                return KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.postResultCallback$lambda$10((Handler) this.target, (Function1) this.callback, this.state, (String) obj, ((Boolean) obj2).booleanValue());
        }
    }

    /**
     * The constructor does not check that kind matches the argument types, so a mismatch shows up
     * as a ClassCastException on the first invoke.
     */
    public HandwritingPointerHandler(Object target, Function callback, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.state = state;
    }
}
