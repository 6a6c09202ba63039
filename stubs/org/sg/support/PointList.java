package org.sg.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: collects an ink's strokes.
 */

public final class PointList {
    private final List<InkStroke2> strokes = new ArrayList<>();

    public void add(InkStroke2 stroke) {
        strokes.add(stroke);
    }

    public List<InkStroke2> build() {
        return Collections.unmodifiableList(new ArrayList<>(strokes));
    }
}
