/*
 * Carries a decoder, a map and two support-library collaborators, so that a SegmentationPath
 * handed to invoke can be ranked by PinyinDecoder. Code 0 calls rankSentenceCandidates, and any
 * other code calls rankCharacterCandidates. Both get the same four captured values in the same
 * order, followed by the path.
 */
package com.sg.dalnezo.engine.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.sg.support.ContextFolder;
import org.sg.support.ParseContentPositionListener;

// Ranks candidates for a segmentation path, either as a sentence or as characters.
public final class SegmentationPathDispatcher implements Function1 {

    /**
     * Only 0 is tested; every other value, including negatives, picks the character ranking.
     */
    public final int operation;

    public final PinyinDecoder decoder;

    public final Map map;

    public final ParseContentPositionListener source;

    public final ContextFolder resolver;

    public SegmentationPathDispatcher(PinyinDecoder decoder, Map map, ParseContentPositionListener source, ContextFolder resolver, int operation) {
        this.operation = operation;
        this.decoder = decoder;
        this.map = map;
        this.source = source;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {

            case 0:
                return PinyinDecoder.rankSentenceCandidates(this.decoder, this.map, this.source, this.resolver, (PinyinDecoder.SegmentationPath) obj);
            default:
                return PinyinDecoder.rankCharacterCandidates(this.decoder, this.map, this.source, this.resolver, (PinyinDecoder.SegmentationPath) obj);
        }
    }
}
