/*
 * Adapts a three-argument function call into a call on
 * LazyGridKt$rememberLazyGridMeasurePolicy$1$1.dpnnewlorvyg, passing along a measure scope, a long
 * and two ints fixed at construction. Each invoke unboxes its first two arguments as Integer and
 * casts the third to Function1, so callers must pass exactly those types.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class Fxgogosbhovs implements Function3 {

    public final LazyLayoutMeasureScope zkhtmruidocr;

    public final long dpnnewlorvyg;

    public final int bksbjioczhyw;

    public final int vkhivoihzizh;

    public Fxgogosbhovs(LazyLayoutMeasureScope lazyLayoutMeasureScope, long longValue, int intValue, int intValue2) {
        this.zkhtmruidocr = lazyLayoutMeasureScope;
        this.dpnnewlorvyg = longValue;
        this.bksbjioczhyw = intValue;
        this.vkhivoihzizh = intValue2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The four stored values go first, then the call's own arguments. A null or non-Integer
        // first or second argument fails here before the target runs.
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.dpnnewlorvyg(this.zkhtmruidocr, this.dpnnewlorvyg, this.bksbjioczhyw, this.vkhivoihzizh, ((Integer) arg1).intValue(), ((Integer) arg2).intValue(), (Function1) arg3);
    }
}
