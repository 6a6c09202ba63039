/*
 * Captures the arguments of a wide navigation rail composable and forwards them, plus the Composer
 * and int supplied at call time, to a static function.
 */
package org.sg.support;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailFunction2 implements Function2 {

    public final Function1 content;

    public final boolean expanded;

    public final int index;

    public final long value;

    /**
     * The constructor takes index, value, expanded, content, while the forwarded call passes
     * value, content, expanded, index.
     */
    public WideNavigationRailFunction2(int i, long j, boolean z, Function1 function1) {
        this.value = j;
        this.content = function1;
        this.expanded = z;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return WideNavigationRailKt.ayrnsvwfqsbm(this.value, this.content, this.expanded, this.index, (Composer) obj, ((Integer) obj2).intValue());
    }
}
