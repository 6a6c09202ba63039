/*
 * Implements a two-argument callback that unboxes both Float arguments. It passes them, with a
 * captured scope and AnchorState, to one of three animateTo helpers for the modal wide navigation
 * rail, the sheet and the drawer states.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.AnchoredDragScope;

import kotlin.jvm.functions.Function2;

import org.sg.support.AnchorState;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Uagupocqwzku implements Function2 {
    public final int zkhtmruidocr;
    public final AnchorState bksbjioczhyw;
    public final Object dpnnewlorvyg;

    /**
     * The selector is the last parameter. dpnnewlorvyg is typed Object because cases 0 and 1 cast
     * it to the material3 internal AnchoredDragScope, while the default case casts it to the
     * foundation gestures one.
     */
    public Uagupocqwzku(Object obj, AnchorState anchorState, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = anchorState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Float instances. floatValue throws NullPointerException
        // on null, and the cast throws ClassCastException on any other type, before any helper
        // runs.
        switch (this.zkhtmruidocr) {
            case 0:
                return ModalWideNavigationRailState$animateTo$2.zkhtmruidocr((AnchoredDragScope) this.dpnnewlorvyg, this.bksbjioczhyw, ((Float) obj).floatValue(), ((Float) obj2).floatValue());
            case 1:
                return SheetState$animateTo$2.zkhtmruidocr((AnchoredDragScope) this.dpnnewlorvyg, this.bksbjioczhyw, ((Float) obj).floatValue(), ((Float) obj2).floatValue());
            default:
                // Every selector outside 0 and 1 ends here with the foundation gestures
                // AnchoredDragScope cast.
                return DrawerState$animateTo$3.zkhtmruidocr((androidx.compose.foundation.gestures.AnchoredDragScope) this.dpnnewlorvyg, this.bksbjioczhyw, ((Float) obj).floatValue(), ((Float) obj2).floatValue());
        }
    }
}
