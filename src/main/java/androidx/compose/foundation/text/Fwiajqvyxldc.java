/*
 * Wraps one of two callbacks as a single-argument function and picks the body by the variant
 * number given at construction. Variant 0 passes the held drag-gesture state, the held range and
 * the held span style, together with the incoming range, to TextAnnotatorScope. Any other variant
 * treats the first held object as a TextLinkScope and the third as a link-state observer, and
 * forwards the incoming TextAnnotatorScope.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import kotlin.jvm.functions.Function1;

import org.sg.support.DragGestureState;

public final class Fwiajqvyxldc implements Function1 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    /**
     * Its type depends on the variant: DragGestureState for 0 and TextLinkScope otherwise. A
     * mismatch throws ClassCastException in invoke.
     */
    public final Object bksbjioczhyw;
    public final AnnotatedString.Range dpnnewlorvyg;
    public final Object vkhivoihzizh;

    public Fwiajqvyxldc(Object obj, AnnotatedString.Range range, Object obj2, int i) {
        this.zkhtmruidocr = i;
        this.bksbjioczhyw = obj;
        this.dpnnewlorvyg = range;
        this.vkhivoihzizh = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                DragGestureState dragGestureState = (DragGestureState) this.bksbjioczhyw;
                return TextAnnotatorScope.zkhtmruidocr(dragGestureState, this.dpnnewlorvyg, (SpanStyle) this.vkhivoihzizh, (AnnotatedString.Range) obj);
            default:
                TextLinkScope textLinkScope = (TextLinkScope) this.bksbjioczhyw;
                LinkStateInteractionSourceObserver linkStateInteractionSourceObserver = (LinkStateInteractionSourceObserver) this.vkhivoihzizh;
                return TextLinkScope.dpnnewlorvyg(textLinkScope, this.dpnnewlorvyg, linkStateInteractionSourceObserver, (TextAnnotatorScope) obj);
        }
    }
}
