/*
 * Binds a TimePickerState and, when invoked with a KeyboardActionScope, passes both to one of two
 * static methods of TimePickerKt$TimeInputImpl$2$1, chosen by kind, and returns that method's
 * result.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

public final class Rgvuahsyjzrh implements Function1 {
    public final int zkhtmruidocr;
    public final TimePickerState dpnnewlorvyg;

    public Rgvuahsyjzrh(int kind, TimePickerState state) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = state;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 calls dpnnewlorvyg and every other kind calls vkhivoihzizh; both receive the
        // state and the scope in the same order.
        switch (this.zkhtmruidocr) {
            case 0: {
                return TimePickerKt$TimeInputImpl$2$1.dpnnewlorvyg(this.dpnnewlorvyg, (KeyboardActionScope) object);
            }
            default: {
                return TimePickerKt$TimeInputImpl$2$1.vkhivoihzizh(this.dpnnewlorvyg, (KeyboardActionScope) object);
            }
        }
    }
}
