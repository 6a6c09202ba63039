/*
 * Function1 that runs one of two layout actions over a list and a MutableState.
 */
package org.sg.support;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import com.sg.brinelor.impl.component.DialectSelectionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PagerScopeAction implements Function1 {
    public final List items;
    public final MutableState state;
    /**
     * Set by which constructor is used: list first gives 0, state first gives 1. The argument
     * order is the only thing that tells the two apart.
     */
    public final int kind;

    public PagerScopeAction(List list, MutableState mutableState) {
        this.kind = 0;
        this.items = list;
        this.state = mutableState;
    }

    public PagerScopeAction(MutableState mutableState, List list) {
        this.kind = 1;
        this.state = mutableState;
        this.items = list;
    }

    // Runs the lambda selected by kind.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must match the branch's cast, a LazyListScope for kind 0 and a
        // Placeable.PlacementScope otherwise; any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DialectSelectionKt.buildDialectList(this.items, this.state, (LazyListScope) obj);
            default:
                // Any kind other than 0 comes here, passing the state and list in that order.
                return PagerMeasureKt.bksbjioczhyw(this.state, this.items, (Placeable.PlacementScope) obj);
        }
    }
}
