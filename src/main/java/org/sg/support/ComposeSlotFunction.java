/*
 * Binds a Function1 callback and a MutableState into a two-argument Kotlin function that is called
 * with a Composer and an Integer. The kind code fixed at construction chooses which composable
 * entry point, from the about-us or sound components, receives the stored callback, the state and
 * both call arguments. That call's result is returned unchanged, so this object carries no state
 * of its own beyond the three fields.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sg.brivotra.impl.component.AboutUsRootComponentKt;
import com.sg.brivotra.impl.component.SoundComponentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotFunction implements Function2 {
    /**
     * Selects the target: 0 is the about-us root content, 1 the sound option content, 2 the sound
     * option item, and any other value the sound option row.
     */
    public final int kind;

    public final Function1 function;

    public final MutableState state;

    public ComposeSlotFunction(Function1 function1,
                               MutableState mutableState, int i) {
        this.kind = i;
        this.function = function1;
        this.state = mutableState;
    }

    @Override 
    public final Object invoke(Object first, Object second) {
        Object result;
        Composer composer = (Composer) first;
        // A null second argument throws NullPointerException when it is unboxed, and a non-Integer
        // throws ClassCastException, before any branch runs.
        int intValue = (Integer) second;
        switch (this.kind) {
            case 0:
                result = AboutUsRootComponentKt.aboutUsRootContent(this.function,
                        this.state, composer, intValue);
                break;
            case 1:
                result = SoundComponentKt.soundOptionContent(this.function,
                        this.state, composer, intValue);
                break;
            case 2:
                result = SoundComponentKt.soundOptionItem(this.function,
                        this.state, composer, intValue);
                break;
            default:
                result = SoundComponentKt.soundOptionRow(this.function,
                        this.state, composer, intValue);
                break;
        }
        return result;
    }
}
