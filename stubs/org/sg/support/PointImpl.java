package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: a point.
 */

final class PointImpl extends InkData.Point {
    private final float x;
    private final float y;
    private final Long timestamp;

    PointImpl(float x, float y, Long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    @Override public float getX() { return x; }
    @Override public float getY() { return y; }
    @Override public Long getTimestamp() { return timestamp; }
}
