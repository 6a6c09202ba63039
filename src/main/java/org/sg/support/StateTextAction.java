/*
 * Function0 that stores four captured values and passes them to one of two Compose helpers when
 * invoked. Which constructor is used sets kind and decides how the three Object fields must be
 * cast.
 */
package org.sg.support;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateTextAction implements Function0 {
    /**
     * Holds a String for kind 0 and a TextStyle for kind 1.
     */
    public final Object second;
    /**
     * Holds a Function1 for kind 0 and a State for kind 1.
     */
    public final Object third;
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a MutableState for kind 0 and a TextStyle for kind 1.
     */
    public final Object first;

    public StateTextAction(boolean z, TextStyle textStyle, TextStyle textStyle2, State state) {
        this.kind = 1;
        this.enabled = z;
        this.first = textStyle;
        this.second = textStyle2;
        this.third = state;
    }

    public StateTextAction(MutableState mutableState, String str, Function1 function1, boolean z) {
        this.kind = 0;
        this.first = mutableState;
        this.second = str;
        this.third = function1;
        this.enabled = z;
    }

    // Runs the lambda selected by kind.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch casts the fields to the types its constructor stored; the fields are final,
        // so the casts cannot fail for an instance built through these constructors.
        switch (this.kind) {
            case 0:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.zuxeppfgqjeb((MutableState) this.first, (String) this.second, (Function1) this.third, this.enabled);
            default:
                // Any kind other than 0 comes here; the flag is passed first, unlike the kind 0
                // call, which passes it last.
                return NavigationItemKt.kigjampanjnb(this.enabled, (TextStyle) this.first, (TextStyle) this.second, (State) this.third);
        }
    }
}
