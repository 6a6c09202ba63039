/*
 * Zero-argument function bound to one FlowRowOverflowScopeImpl. When invoked, it returns the
 * result of one of two static methods of that class, picked by the which value.
 */
package org.sg.support;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class OverflowCountFunction implements Function0 {

    public final int which;
    public final FlowRowOverflowScopeImpl scope;

    public OverflowCountFunction(FlowRowOverflowScopeImpl scope, int which) {
        this.which = which;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the first method; any other value, negative ones included, falls through to
        // the second.
        switch (which) {
            case 0:
                return FlowRowOverflowScopeImpl.dpnnewlorvyg(scope);
            default:
                return FlowRowOverflowScopeImpl.zkhtmruidocr(scope);
        }
    }
}
