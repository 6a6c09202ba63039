/*
 * Captures one Animatable and, when invoked with a GraphicsLayerScope, passes both to a static
 * method for the modal bottom sheet content (kind 0) or the search bar's wrapped content (any
 * other kind), returning that method's result.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class Ngraxmumgwnc implements Function1 {
    public final Animatable dpnnewlorvyg;
    public final int zkhtmruidocr;

    public Ngraxmumgwnc(Animatable animatable, int kind) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = animatable;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast to GraphicsLayerScope sits inside each branch, so a wrong argument type fails
        // with ClassCastException on either path.
        switch (this.zkhtmruidocr) {
            case 0: {
                return ModalBottomSheetKt$ModalBottomSheetContent$7.zkhtmruidocr(this.dpnnewlorvyg, (GraphicsLayerScope) object);
            }
            default: {
                return SearchBarKt$SearchBarImpl$wrappedContent$1.zkhtmruidocr(this.dpnnewlorvyg, (GraphicsLayerScope) object);
            }
        }
    }
}
