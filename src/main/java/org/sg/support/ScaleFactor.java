/*
 * Mutable pair of horizontal and vertical scale factors, defaulting to 1 by 1. toString joins them
 * with x, so (2, 1.5) prints 2.0x1.5.
 */
package org.sg.support;

public class ScaleFactor {
    public float scaleX, scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleFactor() {
        this(1, 1);
    }

    /**
     * Exact float comparison, so NaN components never match.
     */
    public boolean equals(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }


    public float getScaleX() {
        return scaleX;
    }


    public float getScaleY() {
        return scaleY;
    }

    public void set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }
}
