/*
 * Maps ReadinessState ordinals to switch labels, DONE to 1 and READY to 2, others to 0; a constant
 * missing at runtime is skipped and keeps 0.
 */
package org.sg.support;

public abstract class StateOrdinalMap {
    public static final int[] $SwitchMap$org$sg$support$ReadinessState = new int[ReadinessState.values().length];

    static {
        try {
            $SwitchMap$org$sg$support$ReadinessState[ReadinessState.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$sg$support$ReadinessState[ReadinessState.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
