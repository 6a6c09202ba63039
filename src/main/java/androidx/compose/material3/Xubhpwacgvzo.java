/*
 * Captures a float and one object and forwards them, with invoke's argument, to either an
 * InputChip graphics-layer block or a ModalNavigationDrawer anchors configuration block.
 */
package androidx.compose.material3;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Xubhpwacgvzo implements Function1 {
    public final int zkhtmruidocr;
    public final Object bksbjioczhyw;
    public final float dpnnewlorvyg;

    /**
     * bksbjioczhyw is typed Object because it holds a Shape for selector 0 and a MutableFloatState
     * otherwise. The float keeps its primitive type in both cases.
     */
    public Xubhpwacgvzo(float f, int i, Object obj) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = f;
        this.bksbjioczhyw = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return ChipKt$InputChip$1.zkhtmruidocr(this.dpnnewlorvyg, (Shape) this.bksbjioczhyw, (GraphicsLayerScope) obj);
            default:
                // Any non-zero selector reads bksbjioczhyw as a MutableFloatState and the argument
                // as a DraggableAnchorsConfig.
                return NavigationDrawerKt$ModalNavigationDrawer$2$6$1.zkhtmruidocr(this.dpnnewlorvyg, (MutableFloatState) this.bksbjioczhyw, (DraggableAnchorsConfig) obj);
        }
    }
}
