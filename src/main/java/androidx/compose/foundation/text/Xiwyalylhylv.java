/*
 * Single-argument callback that holds one object and picks its body by variant. Variant 0 casts
 * the held object to an ArrayList and the argument to a PlacementScope for inline-children
 * placement. Variant 1 passes an Offset with a TextFieldSelectionManager to the cursor-handle
 * body. Any other value passes an Offset with a State to the tap-press gesture body.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class Xiwyalylhylv implements Function1 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    /**
     * Its type follows the variant: ArrayList, TextFieldSelectionManager, or State.
     */
    public final Object dpnnewlorvyg;

    public Xiwyalylhylv(Object obj, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return AnnotatedStringResolveInlineContentKt$InlineChildren$1$2$1.zkhtmruidocr((ArrayList) this.dpnnewlorvyg, (Placeable.PlacementScope) obj);
            case 1:
                return CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2.zkhtmruidocr((TextFieldSelectionManager) this.dpnnewlorvyg, (Offset) obj);
            default:
                return TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1.zkhtmruidocr((State) this.dpnnewlorvyg, (Offset) obj);
        }
    }
}
