/*
 * Wraps two record popup actions as a Runnable so they can run wherever a Runnable is accepted.
 * kind picks between starting recording and reporting an error.
 */
package com.sg.dalsalix.component;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class RecordPopupRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final MutableState state;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 treats payload as a Function1 callback.
                KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.onStartRecording$lambda$10((Function1) this.payload, this.state);
                return;
            default:
                // Other kinds treat payload as the error message String.
                KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.onRecordError$lambda$12(this.state, (String) this.payload);
                return;
        }
    }

    public RecordPopupRunnable(Object payload, MutableState state, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }
}
