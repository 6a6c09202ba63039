/*
 * Implements a two-argument composable callback. It passes a captured decorator, a captured
 * Function2 and an int, plus the Composer and int given to invoke, to the decorator helper of
 * either the outlined or the filled text field defaults.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Ziaztndrswjg implements Function2 {
    public final int zkhtmruidocr;
    public final TextFieldDecorator vkhivoihzizh;
    public final int bksbjioczhyw;
    public final Function2 dpnnewlorvyg;

    /**
     * The first int is the captured value stored in bksbjioczhyw, and the second int is the
     * selector.
     */
    public Ziaztndrswjg(TextFieldDecorator textFieldDecorator, Function2 function2, int i, int i2) {
        this.zkhtmruidocr = i2;
        this.vkhivoihzizh = textFieldDecorator;
        this.dpnnewlorvyg = function2;
        this.bksbjioczhyw = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.zkhtmruidocr) {
            case 0:
                // vkhivoihzizh is declared as a TextFieldDecorator but must be an
                // OutlinedTextFieldDefaults$decorator$2 for this cast to pass. obj2 must be a
                // non-null Integer because it is unboxed.
                return OutlinedTextFieldDefaults$decorator$2.zkhtmruidocr((OutlinedTextFieldDefaults$decorator$2) this.vkhivoihzizh, this.dpnnewlorvyg, this.bksbjioczhyw, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch needs a TextFieldDefaults$decorator$2 in vkhivoihzizh
                // instead.
                return TextFieldDefaults$decorator$2.zkhtmruidocr((TextFieldDefaults$decorator$2) this.vkhivoihzizh, this.dpnnewlorvyg, this.bksbjioczhyw, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
