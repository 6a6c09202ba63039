/*
 * Captures a speech listener and its text, and when invoked reports through TTSUtils to that
 * listener. Kind 0 reports a start failure, and any other kind reports an error.
 */
package org.sg.support;

import com.sg.brisarex.utils.SpeechAsrOrTtsListener;
import com.sg.brisarex.utils.TTSUtils;

import kotlin.jvm.functions.Function0;

public final class TtsInvokeLambda implements Function0 {

    public final int kind;
    public final SpeechAsrOrTtsListener listener;
    public final String text;

    public TtsInvokeLambda(SpeechAsrOrTtsListener listener, String text, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Whatever the TTSUtils call returns becomes this function's result.
        switch (this.kind) {
            case 0:
                return TTSUtils.reportStartFailure(this.listener, this.text);
            default:
                return TTSUtils.reportError(this.listener, this.text);
        }
    }
}
