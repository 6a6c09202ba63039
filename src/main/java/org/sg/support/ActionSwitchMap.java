/*
 * Gives each ActionType ordinal a case number: ADD maps to 1, INVERT to 2, and every other
 * constant stays 0.
 */
package org.sg.support;

// Ordinal lookup table used by switch statements over ActionType.
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$org$sg$xlb$ActionType = new int[ActionType.values().length];

    static {
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0.
        try {
            $SwitchMap$org$sg$xlb$ActionType[ActionType.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$sg$xlb$ActionType[ActionType.INVERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
