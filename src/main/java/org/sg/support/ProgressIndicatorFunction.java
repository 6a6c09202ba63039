/*
 * Captures the arguments of a progress-indicator call so it can be run again later with a Composer
 * and an int flag, choosing one of two ProgressIndicatorKt helpers by kind. The constructor used
 * fixes kind: the one taking the Modifier first sets 1, and the one taking progress first sets 0.
 * Both helpers receive the stored values in the same order, followed by the composer and the flag
 * passed to invoke.
 */
package org.sg.support;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorFunction implements Function2 {
    /**
     * Set only by the constructors, so it is always 0 or 1 and matches the overload that built the
     * object.
     */
    public final int kind;
    public final Modifier modifier;
    public final long trackColor;
    public final float progress;
    public final long color;
    public final float strokeWidth;
    public final int strokeCap;
    /**
     * Stored flag passed ahead of defaultFlags; it is separate from the int given to invoke, which
     * is passed last.
     */
    public final int changed;
    public final int defaultFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        ProgressIndicatorFunction progressIndicatorFunction;
        // The first argument must be a Composer and the second an Integer, otherwise the casts
        // throw ClassCastException.
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                intValue = ((Integer) changedArg).intValue();
                progressIndicatorFunction = this;
                return ProgressIndicatorKt.qqooraojkaok(progressIndicatorFunction.progress, progressIndicatorFunction.modifier, progressIndicatorFunction.color, progressIndicatorFunction.strokeWidth, progressIndicatorFunction.trackColor, progressIndicatorFunction.strokeCap, progressIndicatorFunction.changed, progressIndicatorFunction.defaultFlags, composer, intValue);
            default:
                intValue = ((Integer) changedArg).intValue();
                progressIndicatorFunction = this;
                return ProgressIndicatorKt.mddbmmqgkkbd(progressIndicatorFunction.progress, progressIndicatorFunction.modifier, progressIndicatorFunction.color, progressIndicatorFunction.strokeWidth, progressIndicatorFunction.trackColor, progressIndicatorFunction.strokeCap, progressIndicatorFunction.changed, progressIndicatorFunction.defaultFlags, composer, intValue);
        }
    }

    /**
     * Takes modifier, color, progress, trackColor, strokeCap, strokeWidth, changed and
     * defaultFlags in that order; several parameters share types (two longs, two floats, three
     * ints), so a misordered call still compiles.
     */
    public ProgressIndicatorFunction(Modifier modifier, long color, float progress, long trackColor, int strokeCap, float strokeWidth, int changed, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes the same values in a different order, starting with progress, and selects the kind 0
     * helper.
     */
    public ProgressIndicatorFunction(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int defaultFlags) {
        this.kind = 0;
        this.progress = progress;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
