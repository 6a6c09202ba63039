package org.sg.support;

import java.util.List;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: one stroke of ink.
 */

public interface InkStroke2 {
    List<? extends InkPoint2> getPointsInGlobalCoordinates();

    MarkerType getProperties();
}
