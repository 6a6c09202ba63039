/*
 * Acts as a three-argument measure callback: it casts its arguments to MeasureScope, Measurable
 * and Constraints and passes them, after the captured float and width State, to a static method of
 * FloatingActionButtonKt$ExtendedFloatingActionButton$5, returning its result.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class Lxenrtancabs implements Function3 {
    public final State dpnnewlorvyg;
    public final float zkhtmruidocr;

    public Lxenrtancabs(State widthState, float minWidth) {
        this.zkhtmruidocr = minWidth;
        this.dpnnewlorvyg = widthState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        MeasureScope measureScope = (MeasureScope) scopeArg;
        Measurable measurable = (Measurable) measurableArg;
        Constraints constraints = (Constraints) constraintsArg;
        // The float comes first and the State second, the reverse of the constructor's order, and
        // the State object itself is passed rather than a value read from it here.
        return FloatingActionButtonKt$ExtendedFloatingActionButton$5.xlkotcafzutb(this.zkhtmruidocr, this.dpnnewlorvyg, measureScope, measurable, constraints);
    }
}
