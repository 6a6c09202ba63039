/*
 * Wraps a SeekableTransitionState as a Function1 that takes a Long. Label 0 passes the value to
 * one static operation on the state, and any other label passes it to a second one.
 */
package org.sg.support;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekableTransitionLambda implements Function1 {
    public final int label;
    public final SeekableTransitionState transitionState;

    public SeekableTransitionLambda(SeekableTransitionState seekableTransitionState, int i) {
        this.label = i;
        this.transitionState = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                // The argument must be a non-null Long, or unboxing throws.
                return SeekableTransitionState.bksbjioczhyw(this.transitionState, ((Long) obj).longValue());
            default:
                return SeekableTransitionState.dpnnewlorvyg(this.transitionState, ((Long) obj).longValue());
        }
    }
}
