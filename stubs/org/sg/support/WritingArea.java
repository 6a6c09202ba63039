package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: the size of the area written in.
 */

public final class WritingArea {
    private final float width;
    private final float height;

    public WritingArea(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
