/*
 * Zero-argument callback holding one object whose type depends on the variant. Variants 0 and 1
 * treat it as a TextFieldDecoratorModifierNode and run the pointer-input body and the
 * start-input-session body. Any other value treats it as a CursorAnchorInfoController and runs its
 * start-or-stop-monitoring body.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class Fxgogosbhovs implements Function0 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;

    public Fxgogosbhovs(Object obj, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0:
                return TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2.zkhtmruidocr((TextFieldDecoratorModifierNode) this.dpnnewlorvyg);
            case 1:
                return TextFieldDecoratorModifierNode$startInputSession$1$1.dpnnewlorvyg((TextFieldDecoratorModifierNode) this.dpnnewlorvyg);
            default:
                return CursorAnchorInfoController$startOrStopMonitoring$1.zkhtmruidocr((CursorAnchorInfoController) this.dpnnewlorvyg);
        }
    }
}
