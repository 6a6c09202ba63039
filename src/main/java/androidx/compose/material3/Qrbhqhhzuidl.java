/*
 * Wraps a dismiss callback and, when invoked with an Offset, passes both to a static method of the
 * modal bottom sheet's scrim holder (kind 0) or the navigation drawer's scrim holder (any other
 * kind), returning its result.
 */
package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Qrbhqhhzuidl implements Function1 {
    public final int zkhtmruidocr;
    public final Function0 dpnnewlorvyg;

    /**
     * Unlike most sibling classes, the kind comes first in this constructor; the Offset given to
     * invoke is forwarded as is.
     */
    public Qrbhqhhzuidl(int kind, Function0 onDismiss) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = onDismiss;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.zkhtmruidocr) {
            case 0: {
                return ModalBottomSheetKt$Scrim$dismissSheet$1$1.zkhtmruidocr(this.dpnnewlorvyg, (Offset) object);
            }
            default: {
                return NavigationDrawerKt$Scrim$dismissDrawer$1$1.zkhtmruidocr(this.dpnnewlorvyg, (Offset) object);
            }
        }
    }
}
