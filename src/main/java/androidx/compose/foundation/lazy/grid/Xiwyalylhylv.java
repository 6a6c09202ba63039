/*
 * Binds a Function2 and an int so that each later call, given a LazyGridPrefetchResultScope, goes
 * to LazyGridCacheWindowScope.zkhtmruidocr with the stored function and int.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Xiwyalylhylv implements Function1 {

    public final Function2 zkhtmruidocr;

    public final int dpnnewlorvyg;

    /**
     * The int comes first in the parameter list, so callers pass (index, function).
     */
    public Xiwyalylhylv(int index, Function2 function2) {
        this.zkhtmruidocr = function2;
        this.dpnnewlorvyg = index;
    }

    @Override
    public final Object invoke(Object arg) {
        return LazyGridCacheWindowScope.zkhtmruidocr(this.zkhtmruidocr, this.dpnnewlorvyg, (LazyGridPrefetchResultScope) arg);
    }
}
