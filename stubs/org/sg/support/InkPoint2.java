package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: one point of a stroke.
 */

public interface InkPoint2 {
    float getX();

    float getY();

    Long getTimestamp();
}
