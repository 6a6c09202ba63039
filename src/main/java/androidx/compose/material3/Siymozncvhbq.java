/*
 * Carries one int and forwards it, together with the SemanticsPropertyReceiver passed to invoke,
 * to one of two ClockFace semantics helpers chosen by the stored selector.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Siymozncvhbq implements Function1 {
    public final int zkhtmruidocr;
    public final int dpnnewlorvyg;

    /**
     * The argument order is reversed against the field order: the first int is the captured value
     * and the second is the selector. Swapping them at a call site routes to the wrong helper or
     * passes the wrong number.
     */
    public Siymozncvhbq(int i, int i2) {
        this.zkhtmruidocr = i2;
        this.dpnnewlorvyg = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return TimePickerKt$ClockFace$1$2$1.zkhtmruidocr(this.dpnnewlorvyg, (SemanticsPropertyReceiver) obj);
            // Any selector other than 0 lands here.
            default:
                return TimePickerKt$ClockFace$1$2$1$2.zkhtmruidocr(this.dpnnewlorvyg, (SemanticsPropertyReceiver) obj);
        }
    }
}
