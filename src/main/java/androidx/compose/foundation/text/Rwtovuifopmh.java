/*
 * Zero-argument callback that holds one object and a variant number. Variants 0 and 1 treat the
 * object as a HeightInLinesNode and call two different static bodies on it. Any other value treats
 * it as a State and calls the CoreTextField body.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class Rwtovuifopmh implements Function0 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;

    public Rwtovuifopmh(Object obj, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0:
                return HeightInLinesNode.zkhtmruidocr((HeightInLinesNode) this.dpnnewlorvyg);
            case 1:
                return HeightInLinesNode.bksbjioczhyw((HeightInLinesNode) this.dpnnewlorvyg);
            default:
                return CoreTextFieldKt$CoreTextField$5$1.zkhtmruidocr((State) this.dpnnewlorvyg);
        }
    }
}
