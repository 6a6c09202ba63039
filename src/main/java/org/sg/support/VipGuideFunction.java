/*
 * Adapts a list and a MutableIntState into a one-argument function taking an index. Kind 0 passes
 * them to the VIP guide's selectIndexIfInRange, and any other kind to the VIP root's
 * selectPackageIfInRange, returning that call's result.
 */
package org.sg.support;

import androidx.compose.runtime.MutableIntState;

import com.sg.synerel.impl.component.VipGuideComponentKt;
import com.sg.synerel.impl.component.VipRootComponentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VipGuideFunction implements Function1 {
    public final int kind;

    public final List items;

    public final MutableIntState state;

    public VipGuideFunction(List list,
                            MutableIntState mutableIntState,
                            int i) {
        this.kind = i;
        this.items = list;
        this.state = mutableIntState;
    }

    @Override 
    public final Object invoke(Object obj) {
        // A null or non-Integer argument fails here before either helper is reached.
        int intValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                return VipGuideComponentKt.selectIndexIfInRange(this.items, this.state, intValue);
            default:
                return VipRootComponentKt.selectPackageIfInRange(this.items, this.state, intValue);
        }
    }
}
