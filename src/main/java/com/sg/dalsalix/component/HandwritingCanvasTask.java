/*
 * Packs one of two no-argument actions behind a single Function0 type, chosen by which constructor
 * is used. The three-state constructor sets kind 0, which runs a handwriting drag-cancel handler
 * over three states. The Handler constructor sets kind 1, which runs a record popup start
 * callback. The untyped fields first and second are cast back in invoke according to kind.
 */
package com.sg.dalsalix.component;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HandwritingCanvasTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each constructor fixes kind, so the casts below always match the stored types.
        switch (this.kind) {
            case 0:
                return HandwritingCanvasKt$HandwritingCanvas$5$1.onDragCancel$lambda$9$lambda$8(this.state, (MutableState) this.first, (MutableState) this.second);
            default:
                return KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.postStartCallback$lambda$9((Handler) this.first, (Function1) this.second, this.state);
        }
    }

    /**
     * For kind 0, state is passed first, then firstState and secondState, in that order.
     */
    public HandwritingCanvasTask(MutableState state, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.state = state;
        this.first = firstState;
        this.second = secondState;
    }

    public HandwritingCanvasTask(Handler handler, Function1 callback, MutableState state) {
        this.kind = 1;
        this.first = handler;
        this.second = callback;
        this.state = state;
    }
}
