package org.sg.support;

import java.util.List;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: the built ink.
 */

final class InkDataImpl extends InkData {
    private final List<InkStroke2> strokes;

    InkDataImpl(List<InkStroke2> strokes) {
        this.strokes = strokes;
    }

    @Override
    public List<? extends InkStroke2> getStrokes() {
        return strokes;
    }
}
