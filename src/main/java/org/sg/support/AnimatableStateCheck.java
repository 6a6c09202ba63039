/*
 * Wraps an Animatable as a no-argument Kotlin function whose result comes from one of two
 * SearchBarKt helpers, chosen by the mode fixed at construction.
 */
package org.sg.support;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

public final class AnimatableStateCheck implements Function0 {

    public final int mode;

    public final Animatable animatable;

    public AnimatableStateCheck(Animatable animatable, int mode) {
        this.mode = mode;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls iewbawgirlcr; every other mode value, not only 1, goes to vkhivoihzizh.
        switch (mode) {
            case 0:
                return SearchBarKt.iewbawgirlcr(animatable);
            default:
                return SearchBarKt.vkhivoihzizh(animatable);
        }
    }
}
