/*
 * Wraps a click callback and an integer selector; when invoked with no arguments it calls one of
 * two static methods on DatePickerKt$DisplayModeToggleButton$1 with that callback and returns the
 * result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Lfzhxgqvqihk implements Function0 {
    public final Function1 dpnnewlorvyg;
    public final int zkhtmruidocr;

    public Lfzhxgqvqihk(Function1 onClick, int variant) {
        this.zkhtmruidocr = variant;
        this.dpnnewlorvyg = onClick;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects zkhtmruidocr; any other value, negatives included, falls to the
        // default branch.
        switch (zkhtmruidocr) {
            case 0: {
                return DatePickerKt$DisplayModeToggleButton$1.zkhtmruidocr(this.dpnnewlorvyg);
            }
            default: {
                return DatePickerKt$DisplayModeToggleButton$1.dpnnewlorvyg(this.dpnnewlorvyg);
            }
        }
    }
}
