/*
 * Compose restart lambda that stores a composable's arguments and, when the runtime calls it with
 * a Composer and a changed mask, re-runs either the Lottie component or the slider with those same
 * arguments. The fields are named after the slider parameters; the Lottie constructor reuses them
 * as untyped slots, and invoke casts each back to the type its branch needs.
 */
package org.sg.support;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;

import com.sg.brisarex.components.LottieAnimalComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Recomposition lambda shared by two composables: mode 0 re-invokes the Lottie animation
 * component, mode 1 re-invokes the Material 3 slider.
 */
public final class SliderComposeLambda implements Function2 {

    /**
     * Set by the constructor that was called: 1 for the slider constructor, 0 for the Lottie one;
     * never changed afterwards.
     */
    public final int mode;

    // Fields
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Fields typed Object hold a different type in each mode, for example a
     * ClosedFloatingPointRange for the slider but a String source for Lottie.
     */
    public final Object valueRange;
    public final int steps;
    public final Object onValueChangeFinished;
    public final Object colors;
    public final Object interactionSource;
    /**
     * Both values are stored unchanged and passed straight back to the restarted composable with
     * the new changed argument.
     */
    public final int changedBits;
    public final int flags;

    public SliderComposeLambda(float value, Function1 onValueChange, Modifier modifier,
                         boolean enabled, ClosedFloatingPointRange valueRange, int steps,
                         Function0 onValueChangeFinished, SliderColors colors,
                         MutableInteractionSource interactionSource,
                         int changedBits, int flags) {
        this.mode = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    /**
     * Slot mapping: source goes to valueRange, speed to value, contentScale to
     * onValueChangeFinished, iterations to steps, isPlaying to enabled, tint to colors,
     * onAnimationUpdate to onValueChange and onAnimationEnd to interactionSource. Any change to it
     * must match the casts in invoke.
     */
    public SliderComposeLambda(String source, Modifier modifier, float speed,
                         ContentScale contentScale, int iterations, boolean isPlaying,
                         Color tint, Function1 onAnimationUpdate, Function1 onAnimationEnd,
                         int changedBits, int flags) {
        this.mode = 0;
        this.valueRange = source;
        this.modifier = modifier;
        this.value = speed;
        this.onValueChangeFinished = contentScale;
        this.steps = iterations;
        this.enabled = isPlaying;
        this.colors = tint;
        this.onValueChange = onAnimationUpdate;
        this.interactionSource = onAnimationEnd;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // The second argument must be a boxed Integer, or the cast throws.
                int changed = ((Integer) changedObject).intValue();

                // Arguments are restored in the component's own order, so value carries the speed
                // and enabled the playing state.
                return LottieAnimalComponentKt.restartLottieAnimalComponent(
                    (String) valueRange,
                    modifier,
                    value,
                    (ContentScale) onValueChangeFinished,
                    steps,
                    enabled,
                    (Color) colors,
                    onValueChange,
                    (Function1) interactionSource,
                    changedBits,
                    flags,
                    composer,
                    changed
                );
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();

                // The casts here succeed because only the slider constructor sets mode 1 and it
                // stores values of exactly these types.
                return SliderKt.zuxeppfgqjeb(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    (ClosedFloatingPointRange) valueRange,
                    steps,
                    (Function0) onValueChangeFinished,
                    (SliderColors) colors,
                    (MutableInteractionSource) interactionSource,
                    changedBits,
                    flags,
                    composer,
                    changed
                );
            }
        }
    }
}
