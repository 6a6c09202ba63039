/*
 * Maps ShapeType ordinals to case numbers, STAR to 1 and POLYGON to 2, others staying 0; a missing
 * constant's NoSuchFieldError is ignored.
 */
package org.sg.support;

public abstract class EnumSwitchMapping {
    public static final int[] $SwitchMap$org$sg$support$ShapeType = new int[ShapeType.values().length];

    static {
        try {
            $SwitchMap$org$sg$support$ShapeType[ShapeType.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$sg$support$ShapeType[ShapeType.POLYGON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
