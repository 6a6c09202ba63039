/*
 * Immutable holder of optional style properties; any of them may be null when not given.
 */
package org.sg.support;

import androidx.annotation.Nullable;

public class ShapeStyle {

    @Nullable
    public final ColorProperty color;

    @Nullable
    public final NumberProperty strokeWidth;

    @Nullable
    public final ColorProperty stroke;

    @Nullable
    public final NumberProperty tracking;

    @Nullable
    public final TextPosition opacity;

    /**
     * Parameter order differs from field order: stroke comes second and strokeWidth third.
     */
    public ShapeStyle(@Nullable ColorProperty color, @Nullable ColorProperty stroke, @Nullable NumberProperty strokeWidth, @Nullable NumberProperty tracking, @Nullable TextPosition opacity) {
        this.color = color;
        this.stroke = stroke;
        this.strokeWidth = strokeWidth;
        this.tracking = tracking;
        this.opacity = opacity;
    }
}
