/*
 * Function1 that holds bottom-sheet options and, given a SheetValue, forwards them with it to
 * SheetState.Companion.zkhtmruidocr.
 */
package org.sg.support;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateLambda implements Function1 {
    public SheetStateLambda(boolean skipHi, Function0 anchors, Function0 densi, Function1 cvf, boolean skp) {
        this.skipHiddenState = skipHi;
        this.anchorsProvider = anchors;
        this.densityProvider = densi;
        this.confirmValueChange = cvf;
        this.skipPartiallyExpanded = skp;
    }

    /**
     * All five options are fixed at construction and passed on every invoke.
     */
    public final boolean skipPartiallyExpanded;
    public final boolean skipHiddenState;
    public final Function0 densityProvider;

    public final Function1 confirmValueChange;

    public final Function0 anchorsProvider;

    @Override
    public Object invoke(Object o) {
        // The argument is cast to SheetValue, so another type throws ClassCastException; it is
        // placed between the density provider and confirmValueChange, the other arguments keeping
        // constructor order.
        return ((SheetState.Companion) null).zkhtmruidocr(skipHiddenState, anchorsProvider, densityProvider, (SheetValue) o, confirmValueChange, skipPartiallyExpanded);
    }
}
