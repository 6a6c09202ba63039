/*
 * Captures one Compose State and forwards it to one of four callbacks. Three are graphics-layer
 * blocks for the extended floating action button and the navigation bar and rail indicators, and
 * the fourth is a Density-based tab indicator offset.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Usclbqfbufwu implements Function1 {
    public final int zkhtmruidocr;
    public final State dpnnewlorvyg;

    /**
     * The State comes first and the selector second. The selector decides whether invoke casts its
     * argument to GraphicsLayerScope or to Density.
     */
    public Usclbqfbufwu(State state, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return FloatingActionButtonKt$ExtendedFloatingActionButton$5.dpnnewlorvyg(this.dpnnewlorvyg, (GraphicsLayerScope) obj);
            case 1:
                return NavigationBarKt$NavigationBarItem$2$indicator$1.zkhtmruidocr(this.dpnnewlorvyg, (GraphicsLayerScope) obj);
            case 2:
                return NavigationRailKt$NavigationRailItem$1$indicator$1.zkhtmruidocr(this.dpnnewlorvyg, (GraphicsLayerScope) obj);
            default:
                // The default branch is the only one taking a Density. Selector 3, or any value
                // outside 0 to 2, must therefore be paired with a Density argument.
                return TabRowDefaults$tabIndicatorOffset$2.zkhtmruidocr(this.dpnnewlorvyg, (Density) obj);
        }
    }
}
