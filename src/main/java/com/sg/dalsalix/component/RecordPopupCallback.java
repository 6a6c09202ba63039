/*
 * Forwards one-argument record popup callbacks, either an error message or a volume level, to
 * static handlers along with the stored Handler and state.
 */
package com.sg.dalsalix.component;

import android.os.Handler;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class RecordPopupCallback implements Function1 {
    public final int kind;
    public final Handler handler;
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes a String error message.
                return KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.postErrorCallback$lambda$11(this.handler, this.state, (String) obj);
            default:
                // Any other kind expects state to be a MutableFloatState and the argument to be a
                // Float, which is unboxed before the call.
                return KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.postVolumeCallback$lambda$14(this.handler, (MutableFloatState) this.state, ((Float) obj).floatValue());
        }
    }

    public RecordPopupCallback(Handler handler, MutableState state, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.state = state;
    }
}
