/*
 * Binds a range slider's value range and state to a float callback. Kind 0 sends the value to one
 * slider function and any other kind to a second, and the boolean result is boxed for the
 * Function1 contract.
 */
package org.sg.support;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderValueFunction1 implements Function1 {

    public final ClosedFloatingPointRange range;

    public final RangeSliderState state;
    public final int kind;

    public SliderValueFunction1(ClosedFloatingPointRange closedFloatingPointRange, RangeSliderState rangeSliderState, int i) {
        this.kind = i;
        this.range = closedFloatingPointRange;
        this.state = rangeSliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is unboxed before the switch, so a null or non-Float input fails for every
        // kind.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                boolean mddbmmqgkkbd = SliderKt.mddbmmqgkkbd(this.range, this.state, floatValue);
                return Boolean.valueOf(mddbmmqgkkbd);
            default:
                boolean ayrnsvwfqsbm = SliderKt.ayrnsvwfqsbm(this.range, this.state, floatValue);
                return Boolean.valueOf(ayrnsvwfqsbm);
        }
    }
}
