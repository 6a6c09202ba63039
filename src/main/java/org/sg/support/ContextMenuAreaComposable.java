/*
 * Captures the arguments of a context menu area composable so they can be replayed as a Function2.
 * When invoked with a Composer and an Integer, it forwards the captured values in constructor
 * order, followed by those two arguments, to one of two ContextMenuAreaKt functions.
 */
package org.sg.support;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaComposable implements Function2 {
    public final ContextMenuState state;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function1 content;
    /**
     * flagsA and flagsB are forwarded unchanged to the target, in the position just before the
     * Composer.
     */
    public final int flagsA;
    public final int flagsB;
    /**
     * Only 0 selects vkhivoihzizh; any other value, not just 1, selects dpnnewlorvyg.
     */
    public final int kind;

    public ContextMenuAreaComposable(ContextMenuState state, Function0 onDismiss, Modifier modifier, Function1 content, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                return ContextMenuAreaKt.vkhivoihzizh(state, onDismiss, modifier, content, flagsA, flagsB, (Composer) o, (Integer) o1);
            default:
                return ContextMenuAreaKt.dpnnewlorvyg(state, onDismiss, modifier, content, flagsA, flagsB, (Composer) o, (Integer) o1);
        }
    }
}
