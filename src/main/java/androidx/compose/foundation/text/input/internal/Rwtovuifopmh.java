/*
 * Zero-argument callback holding two objects whose roles depend on the variant. Variant 0 casts
 * them to TextFieldCoreModifierNode and ContextFolder for the cursor-job body. Any other value
 * casts them to TextFieldSelectionState and TextFieldDecoratorModifierNode for the pointer-input
 * body. The node comes first in variant 0 but second otherwise.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.jvm.functions.Function0;

import org.sg.support.ContextFolder;

public final class Rwtovuifopmh implements Function0 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;
    public final Object bksbjioczhyw;

    public Rwtovuifopmh(Object obj, Object obj2, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0:
                return TextFieldCoreModifierNode$startCursorJob$1.zkhtmruidocr((TextFieldCoreModifierNode) this.dpnnewlorvyg, (ContextFolder) this.bksbjioczhyw);
            default:
                return TextFieldDecoratorModifierNode$pointerInputNode$1$1.zkhtmruidocr((TextFieldSelectionState) this.dpnnewlorvyg, (TextFieldDecoratorModifierNode) this.bksbjioczhyw);
        }
    }
}
