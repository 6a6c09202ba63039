/*
 * Binds the fixed arguments of one of three modifier-building calls and exposes them as a
 * three-argument function. invoke supplies the remaining Modifier, Composer and int from its own
 * parameters. caseId picks the target: 0 calls ClickableKt, 1 calls TextFieldScrollKt, and any
 * other value calls ToggleableKt. All fields are set once in a constructor and read on every
 * invoke.
 */
package org.sg.support;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableFunction3 implements Function3 {
    public final int caseId;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any caseId other than 0 or 1 takes the ToggleableKt branch, so 2 and 7 behave the same.
        switch (this.caseId) {
            case 0:
                // The casts are unchecked. obj3 must be a non-null Integer or unboxing throws, and
                // the stored fields must match this branch's types or a ClassCastException
                // follows.
                return ClickableKt.bksbjioczhyw(this.enabled, (String) this.first, (Role) this.second, (Function0) this.third, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return TextFieldScrollKt.dpnnewlorvyg((TextFieldScrollerPosition) this.first, this.enabled, (OverscrollEffect) this.second, (MutableInteractionSource) this.third, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ToggleableKt.zkhtmruidocr((ToggleableState) this.first, this.enabled, (Role) this.second, (Function0) this.third, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Fixes caseId at 0, which matches these argument types to the ClickableKt branch.
     */
    public ComposableFunction3(boolean z, String str, Role role, Function0 function0) {
        this.caseId = 0;
        this.enabled = z;
        this.first = str;
        this.second = role;
        this.third = function0;
    }

    /**
     * caseId is stored unchecked, so the caller must pass first, second and third in the types the
     * selected branch casts them to.
     */
    public ComposableFunction3(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.caseId = i;
        this.first = obj;
        this.enabled = z;
        this.second = obj2;
        this.third = obj3;
    }
}
