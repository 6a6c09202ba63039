/*
 * Holds two objects and a variant number, and forwards one argument to one of three handlers.
 * Variant 0 treats the pair as a MutableState and a Function1 and passes the incoming Offset to
 * the ClickableText press-indicator body. Variant 1 places children using a list and a
 * LinksTextMeasurePolicy. Any other value places using two lists through TextMeasurePolicy.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Pmmyxljrtyzp implements Function1 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    /**
     * Cast to MutableState for variant 0 and to List otherwise. A cast that does not match the
     * variant throws ClassCastException.
     */
    public final Object dpnnewlorvyg;
    public final Object bksbjioczhyw;

    public Pmmyxljrtyzp(Object obj, Object obj2, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return ClickableTextKt$ClickableText$pressIndicator$1$1.zkhtmruidocr((MutableState) this.dpnnewlorvyg, (Function1) this.bksbjioczhyw, (Offset) obj);
            case 1:
                return LinksTextMeasurePolicy.zkhtmruidocr((List) this.dpnnewlorvyg, (LinksTextMeasurePolicy) this.bksbjioczhyw, (Placeable.PlacementScope) obj);
            default:
                return TextMeasurePolicy.zkhtmruidocr((List) this.dpnnewlorvyg, (List) this.bksbjioczhyw, (Placeable.PlacementScope) obj);
        }
    }
}
