/*
 * Adapts a two-argument static helper on PinyinDecoder to the one-argument Kotlin Function1
 * interface. The first argument is stored at construction and the second comes from invoke. The
 * operation code picks the helper, and with it how both values are cast.
 */
package com.sg.dalnezo.engine.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes to a PinyinDecoder helper with a captured first argument.
public final class PinyinDecoderBoundDispatcher implements Function1 {

    public final int operation;

    /**
     * Typed Object because its type depends on operation: it is a BeamCandidate for 0, a
     * ChineseKeyboardMode for 1, a List for 2, and otherwise a SegmentationPath.
     */
    public final Object captured;

    public PinyinDecoderBoundDispatcher(Object captured, int operation) {
        this.operation = operation;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {

            case 0:
                return PinyinDecoder.extendCandidate((PinyinDecoder.BeamCandidate) this.captured, (ChineseLexiconEntry) obj);
            case 1:
                return PinyinDecoder.compositionPart((ChineseKeyboardMode) this.captured, (PinyinDecoder.SegmentPart) obj);
            case 2:
                return PinyinDecoder.extendWithEntries((List) this.captured, (PinyinDecoder.BeamCandidate) obj);
            // Any operation other than 0, 1 or 2 lands here, so an out-of-range code calls
            // pairPathEntry rather than failing.
            default:
                return PinyinDecoder.pairPathEntry((PinyinDecoder.SegmentationPath) this.captured, (ChineseLexiconEntry) obj);
        }
    }
}
