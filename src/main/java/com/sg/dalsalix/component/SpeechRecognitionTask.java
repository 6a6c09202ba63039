/*
 * Bundles two no-argument actions and up to five captured values under one Function0 type. The
 * HandwritingData constructor sets kind 0, which finishes a handwriting drag. The Handler
 * constructor sets kind 1, which runs the record popup's recognizer stop action with the
 * recognizer and a two-argument callback. The untyped fields are cast back in invoke according to
 * kind.
 */
package com.sg.dalsalix.component;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import com.sg.dalsalix.model.HandwritingData;
import com.sg.lansalix.AliyunSpeechRecognizer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpeechRecognitionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState firstState;
    public final MutableState secondState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, the value stored in third is passed last as a MutableState, after
                // firstState and secondState.
                return HandwritingCanvasKt$HandwritingCanvas$5$1.onDragEnd$lambda$6$lambda$5((HandwritingData) this.first, (Function1) this.second, this.firstState, this.secondState, (MutableState) this.third);
            default:
                return KeyBoardRecordPopupKt$KeyBoardRecordPopup$1$1$1$1.recognizerStopAction$lambda$11((Handler) this.first, (AliyunSpeechRecognizer) this.second, (Function2) this.third, this.firstState, this.secondState);
        }
    }

    /**
     * Order matters here: thirdState is stored in third rather than beside the other states, and
     * invoke casts it back to MutableState.
     */
    public SpeechRecognitionTask(HandwritingData handwritingData, Function1 callback, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.kind = 0;
        this.first = handwritingData;
        this.second = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.third = thirdState;
    }

    /**
     * Kind 1 stores handler, recognizer and callback in first, second and third, matching the
     * casts in invoke.
     */
    public SpeechRecognitionTask(Handler handler, AliyunSpeechRecognizer recognizer, Function2 callback, MutableState firstState, MutableState secondState) {
        this.kind = 1;
        this.first = handler;
        this.second = recognizer;
        this.third = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
