/*
 * Defers a factory call by capturing a state and a spec object and forwarding them to a static
 * helper when invoked with no arguments. Kind 0 pairs a TransformedTextFieldState with a
 * CodepointTransformation; any other kind pairs a WideNavigationRailValue with a
 * FiniteAnimationSpec.
 */
package org.sg.support;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.material3.WideNavigationRailStateKt;
import androidx.compose.material3.WideNavigationRailValue;

import kotlin.jvm.functions.Function0;

public final class StateFactoryLambda implements Function0 {

    public final int kind;
    /**
     * Typed as Object so that one class can carry either pairing. The casts in invoke must match
     * the kind, or they throw ClassCastException.
     */
    public final Object state;
    public final Object spec;

    public StateFactoryLambda(Object state, Object spec, int kind) {
        this.kind = kind;
        this.state = state;
        this.spec = spec;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransformedTextFieldState.zkhtmruidocr((TransformedTextFieldState) this.state, (CodepointTransformation) this.spec);
            default:
                return WideNavigationRailStateKt.zkhtmruidocr((WideNavigationRailValue) this.state, (FiniteAnimationSpec) this.spec);
        }
    }
}
