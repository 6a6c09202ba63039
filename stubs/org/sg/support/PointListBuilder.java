package org.sg.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: builds one stroke from its points.
 */

public final class PointListBuilder {
    private final List<InkData.Point> points = new ArrayList<>();

    public PointListBuilder addPoint(InkData.Point point) {
        points.add(point);
        return this;
    }

    public InkData.Stroke2 build() {
        List<InkData.Point> copy = Collections.unmodifiableList(new ArrayList<>(points));
        return new InkData.Stroke2() {
            @Override public List<InkData.Point> getPoints() { return copy; }
            @Override public MarkerType getProperties() { return null; }
        };
    }
}
