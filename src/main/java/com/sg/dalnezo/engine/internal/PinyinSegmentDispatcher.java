/*
 * Captures a decoder, a segment and a keyboard mode. It passes them, together with the string or
 * syllable option given to invoke, to one of two PinyinDecoder helpers chosen by operation.
 */
package com.sg.dalnezo.engine.internal;

import kotlin.jvm.functions.Function1;

// Segment-level lookups that also depend on the keyboard mode.
public final class PinyinSegmentDispatcher implements Function1 {

    public final int operation;

    public final PinyinDecoder decoder;

    /**
     * Typed Object because its meaning depends on operation: it is cast to SegmentPart for code 0
     * and to String for any other code, so it must match the operation chosen at construction.
     */
    public final Object segment;

    public final ChineseKeyboardMode keyboardMode;

    public PinyinSegmentDispatcher(PinyinDecoder decoder, Object segment, ChineseKeyboardMode keyboardMode, int operation) {
        this.operation = operation;
        this.decoder = decoder;
        this.segment = segment;
        this.keyboardMode = keyboardMode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {

            case 0:
                return PinyinDecoder.prefixedInitialCodes(this.decoder, (PinyinDecoder.SegmentPart) this.segment, this.keyboardMode, (String) obj);
            default:
                return PinyinDecoder.syllableEditDistance(this.decoder, (String) this.segment, this.keyboardMode, (PinyinDecoder.SyllableOption) obj);
        }
    }
}
