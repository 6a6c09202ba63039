/*
 * Lets one class stand in for sixteen one-argument PinyinDecoder helpers, so each can be passed
 * where a Kotlin Function1 is expected. The integer fixed at construction picks the helper on
 * every invoke call. The argument is cast to the type that helper takes, so an object of another
 * type fails with ClassCastException, while null passes every cast unchanged.
 */
package com.sg.dalnezo.engine.internal;

import kotlin.jvm.functions.Function1;

// Routes a single argument to the PinyinDecoder helper selected by operation.
public final class PinyinDecoderDispatcher implements Function1 {

    /**
     * Fixed per instance: 0 to 14 select the listed helpers, and every other value, negatives
     * included, selects findKeyPart.
     */
    public final int operation;

    public PinyinDecoderDispatcher(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {

            case 0:
                return PinyinDecoder.characterPathKeyPart((PinyinDecoder.SegmentPart) obj);
            case 1:
                return PinyinDecoder.sentenceKeyPart((PinyinDecoder.SegmentPart) obj);
            case 2:
                return PinyinDecoder.compactKeyPart((PinyinDecoder.SegmentPart) obj);
            case 3:
                return PinyinDecoder.segmentPinyinPart((PinyinDecoder.SegmentPart) obj);
            case 4:
                return PinyinDecoder.decodeKeyPart((PinyinDecoder.SegmentPart) obj);
            // From here the expected argument type varies by case: SyllableCodeOption for 5,
            // RankedCandidate for 6, 7 and 11, SegmentationPath for 8 to 10, BeamCandidate for 13,
            // and SegmentPart for 12, 14 and the default.
            case 5:
                return PinyinDecoder.candidatesOf((PinyinDecoder.SyllableCodeOption) obj);
            case 6:
                return PinyinDecoder.rankedText((PinyinDecoder.RankedCandidate) obj);
            case 7:
                return PinyinDecoder.toKeyboardCandidate((PinyinDecoder.RankedCandidate) obj);
            case 8:
                return PinyinDecoder.isSingleSyllable((PinyinDecoder.SegmentationPath) obj);
            case 9:
                return PinyinDecoder.isMultiSyllable((PinyinDecoder.SegmentationPath) obj);
            case 10:
                return PinyinDecoder.isMultiSyllablePath((PinyinDecoder.SegmentationPath) obj);
            case 11:
                return PinyinDecoder.rankedCode((PinyinDecoder.RankedCandidate) obj);
            case 12:
                return PinyinDecoder.tokenKeyPart((PinyinDecoder.SegmentPart) obj);
            case 13:
                return PinyinDecoder.candidateText((PinyinDecoder.BeamCandidate) obj);
            case 14:
                return PinyinDecoder.candidateKeyPart((PinyinDecoder.SegmentPart) obj);
            default:
                return PinyinDecoder.findKeyPart((PinyinDecoder.SegmentPart) obj);
        }
    }
}
