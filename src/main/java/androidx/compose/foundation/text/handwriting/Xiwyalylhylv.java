/*
 * Zero-argument callback over a single Modifier.Node, with the body chosen by variant. Variants 0
 * and 1 cast the node to HandwritingDetectorNode and call two separate static bodies. Any other
 * value casts it to HandwritingHandlerNode. Because the field uses the common Modifier.Node
 * supertype, it can hold the node for every variant.
 */
package androidx.compose.foundation.text.handwriting;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class Xiwyalylhylv implements Function0 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    public final Modifier.Node dpnnewlorvyg;

    public Xiwyalylhylv(int i, Modifier.Node node) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0:
                return HandwritingDetectorNode.zkhtmruidocr((HandwritingDetectorNode) this.dpnnewlorvyg);
            case 1:
                return HandwritingDetectorNode.dpnnewlorvyg((HandwritingDetectorNode) this.dpnnewlorvyg);
            default:
                return HandwritingHandlerNode.zkhtmruidocr((HandwritingHandlerNode) this.dpnnewlorvyg);
        }
    }
}
