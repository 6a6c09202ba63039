/*
 * Binds a SemanticsPropertyReceiver and an index into a one-argument function that takes
 * FillableData. Index 0 sends the receiver and data to ToggleableNode.ajkncjadkmkb; any other
 * index sends them to TriStateToggleableNode.vkhivoihzizh.
 */
package androidx.compose.foundation.selection;

import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

// The index selects the two-state or tri-state toggleable fill handler.
public final class Xiwyalylhylv implements Function1 {

    public final int zkhtmruidocr;

    public final SemanticsPropertyReceiver dpnnewlorvyg;

    /**
     * The index comes before the receiver here, so callers pass (index, receiver).
     */
    public Xiwyalylhylv(int index, SemanticsPropertyReceiver semanticsPropertyReceiver) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = semanticsPropertyReceiver;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.zkhtmruidocr) {
            case 0:
                return ToggleableNode.ajkncjadkmkb(this.dpnnewlorvyg, (FillableData) arg);
            default:
                return TriStateToggleableNode.vkhivoihzizh(this.dpnnewlorvyg, (FillableData) arg);
        }
    }
}
