/*
 * Adapts two context-menu calls to the two-argument Function2 shape. Each instance captures a
 * selection state, an enabled flag, a content function and flags. The index chosen at construction
 * decides which of the two static functions invoke forwards them to.
 */
package org.sg.support;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuContent implements Function2 {
    public final int index;
    public final TextFieldSelectionState state;
    public final boolean enabled;
    public final Function2 content;
    public final int flags;

    /**
     * The fourth argument is stored as flags and the fifth as index, so swapping them picks the
     * wrong target and passes the wrong flags.
     */
    public ContextMenuContent(TextFieldSelectionState textFieldSelectionState, boolean z, Function2 function2, int i, int i2) {
        this.index = i2;
        this.state = textFieldSelectionState;
        this.enabled = z;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 goes to CommonContextMenuAreaKt.vkhivoihzizh, and any other value goes to
        // ContextMenu_androidKt.zkhtmruidocr. Both get the same captured values plus the Composer
        // and the int, so the arguments must be a Composer and an Integer or the casts throw.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CommonContextMenuAreaKt.vkhivoihzizh(this.state, this.enabled, this.content, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ContextMenu_androidKt.zkhtmruidocr(this.state, this.enabled, this.content, this.flags, composer2, intValue2);
        }
    }
}
