/*
 * Captures a keyboard state, callbacks, a modifier and two int flags so a keyboard composable can
 * be replayed as a Function2. invoke appends the Composer and Integer it receives and forwards
 * everything to either the root or the header content function of KeyBoardRootKt.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.component.KeyboardState;

import kotlin.jvm.functions.Function2;

public final class KeyboardRootComposable implements Function2 {
    public final KeyboardState state;
    public final KeyboardCallbacks callbacks;
    public final Modifier modifier;
    public final int flagsA;
    public final int flagsB;
    /**
     * Only 0 selects keyboardRootContent; every other value selects keyboardHeaderContent.
     */
    public final int kind;

    public KeyboardRootComposable(KeyboardState state, KeyboardCallbacks callbacks, Modifier modifier, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                return KeyBoardRootKt.keyboardRootContent(state, callbacks, modifier, flagsA, flagsB, (Composer) o, (Integer) o1);
            default:
                return KeyBoardRootKt.keyboardHeaderContent(state, callbacks, modifier, flagsA, flagsB, (Composer) o, (Integer) o1);
        }
    }
}
