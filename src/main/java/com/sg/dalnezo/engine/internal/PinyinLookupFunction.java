/*
 * Holds a pinyin string and passes it, with each invoked argument, to one of two helpers. Code 0
 * calls PinyinDecoder.matchesCode with a RankedCandidate, and any other code calls
 * StandardPinyinFallbackLexicon.pairWithDistance with a RankedEntry.
 */
package com.sg.dalnezo.engine.internal;

import kotlin.jvm.functions.Function1;

// Binds a pinyin string to one of two lookups, chosen by operation.
public final class PinyinLookupFunction implements Function1 {

    public final int operation;

    public final String pinyin;

    public PinyinLookupFunction(String pinyin, int operation) {
        this.operation = operation;
        this.pinyin = pinyin;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {

            case 0:
                return PinyinDecoder.matchesCode(pinyin, (PinyinDecoder.RankedCandidate) obj);
            // Every non-zero operation reaches this branch, so the argument must then be a
            // RankedEntry.
            default:
                return StandardPinyinFallbackLexicon.pairWithDistance(pinyin, (StandardPinyinFallbackLexicon.RankedEntry) obj);
        }
    }
}
