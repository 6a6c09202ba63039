/*
 * Forwards text field changes of the time input to one of two static methods of
 * TimePickerKt$TimeInputImpl$2$1, passing the time picker state, a Ref, a MutableState and the new
 * TextFieldValue. Both branches take the same inputs in the same order and differ only in the
 * method called, which the kind given to the constructor chooses.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class Pauiffngjnyz implements Function1 {
    public final Ref bksbjioczhyw;
    public final MutableState vkhivoihzizh;
    public final int zkhtmruidocr;
    public final TimePickerState dpnnewlorvyg;

    public Pauiffngjnyz(TimePickerState state, Ref ref, MutableState fieldState, int kind) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = state;
        this.bksbjioczhyw = ref;
        this.vkhivoihzizh = fieldState;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 calls bksbjioczhyw and any other kind calls xlkotcafzutb; the Ref and
        // MutableState are shared with the creator of this instance, so writes the called methods
        // make through them are visible there.
        switch (this.zkhtmruidocr) {
            case 0: {
                MutableState mutableState = this.vkhivoihzizh;
                TextFieldValue it = (TextFieldValue) object;
                return TimePickerKt$TimeInputImpl$2$1.bksbjioczhyw(this.dpnnewlorvyg, this.bksbjioczhyw, mutableState, it);
            }
            default: {
                MutableState mutableState = this.vkhivoihzizh;
                TextFieldValue textFieldValue = (TextFieldValue) object;
                return TimePickerKt$TimeInputImpl$2$1.xlkotcafzutb(this.dpnnewlorvyg, this.bksbjioczhyw, mutableState, textFieldValue);
            }
        }
    }
}
