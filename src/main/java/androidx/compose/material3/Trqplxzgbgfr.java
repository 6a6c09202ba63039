/*
 * Pairs a Serializable and an Object with a selector. It forwards them either to a placement pass
 * in CenteredContentMeasurePolicy or to a pointer-change handler in the range slider drag
 * modifier.
 */
package androidx.compose.material3;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Placeable;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.sg.support.ContextFolder;
import org.sg.support.DragGestureState;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Trqplxzgbgfr implements Function1 {
    public final int zkhtmruidocr;
    public final Serializable bksbjioczhyw;
    public final Object dpnnewlorvyg;

    /**
     * The Serializable argument lands in bksbjioczhyw and the Object lands in dpnnewlorvyg, the
     * reverse of the parameter order.
     */
    public Trqplxzgbgfr(int i, Serializable obj, Object obj2) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj2;
        this.bksbjioczhyw = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                // Case 0 needs dpnnewlorvyg to be a ContextFolder and bksbjioczhyw to be an
                // ArrayList, and the argument must be a Placeable.PlacementScope.
                return CenteredContentMeasurePolicy.zkhtmruidocr((ContextFolder) this.dpnnewlorvyg, (ArrayList) this.bksbjioczhyw, (Placeable.PlacementScope) obj);
            default:
                // The default case reads dpnnewlorvyg as a RangeSliderState and bksbjioczhyw as a
                // DragGestureState, so the same fields carry different types depending on the
                // selector.
                return SliderKt$rangeSliderPressDragModifier$1$1$1.zkhtmruidocr((RangeSliderState) this.dpnnewlorvyg, (DragGestureState) this.bksbjioczhyw, (PointerInputChange) obj);
        }
    }
}
