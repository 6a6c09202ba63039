package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: shared empty values.
 */

public final class PointDefaults {
    public static final DefaultMarker EMPTY = new DefaultMarker();

    private PointDefaults() {}
}
