/*
 * Adapts a click callback into a no-argument function. It keeps a handler and a MutableState, and
 * when invoked it hands both to one of five top-level functions chosen by selector, returning
 * whatever that function returns.
 */
package org.sg.support;

import androidx.compose.runtime.MutableState;

import com.sg.brisarex.components.SexChooseComponentKt;
import com.sg.meldario.impl.component.TryRootComponentKt;
import com.sg.welrovan.impl.component.SexChoosePageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Forwards a click to one of several sex-choice handlers, picked by {@code selector}. */
public final class ChooseSexAction implements Function0 {
    public final int selector;
    public final Function1 action;
    public final MutableState state;

    public ChooseSexAction(Function1 action, MutableState state, int selector) {
        this.selector = selector;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 map to fixed targets; every other value, including negatives, falls
        // through to invokeSendAndClearOnClick.
        switch (selector) {
            case 0:
                return SexChooseComponentKt.onLeadingArrowClick(this.action, this.state);
            case 1:
                return SexChooseComponentKt.onTrailingArrowClick(this.action, this.state);
            case 2:
                return SexChoosePageKt.invokeWithState(this.action, this.state);
            case 3:
                // The two SexChoosePageKt classes are in different packages, so this case names
                // its class fully qualified.
                return com.sg.brivotra.impl.component.SexChoosePageKt.notifySexChosen(this.action, this.state);
            default:
                return TryRootComponentKt.invokeSendAndClearOnClick(this.action, this.state);
        }
    }
}
