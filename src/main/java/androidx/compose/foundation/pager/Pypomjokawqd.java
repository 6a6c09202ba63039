/*
 * Holds two captured objects and an index and forwards each one-argument call to a pager helper
 * chosen by the index. Index 0 gives a Function2, a PagerCacheWindowScope and a prefetch result
 * scope to PagerCacheWindowScope.zkhtmruidocr. Any other index gives a PagerWrapperFlingBehavior,
 * a ScrollScope and the Float argument to PagerWrapperFlingBehavior.zkhtmruidocr.
 */
package androidx.compose.foundation.pager;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The index selects which captured callback is invoked.
public final class Pypomjokawqd implements Function1 {

    public final int zkhtmruidocr;

    public final Object dpnnewlorvyg;

    public final Object bksbjioczhyw;

    public Pypomjokawqd(Object first, Object second, int index) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = first;
        this.bksbjioczhyw = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.zkhtmruidocr;
        // Each branch casts first and second to different types, so the constructor arguments must
        // be in the order the chosen index expects.
        Object second = this.bksbjioczhyw;
        Object first = this.dpnnewlorvyg;
        switch (index) {
            case 0:
                return PagerCacheWindowScope.zkhtmruidocr((Function2) first, (PagerCacheWindowScope) second, (LazyLayoutPrefetchState.PrefetchResultScope) arg);
            default:
                return PagerWrapperFlingBehavior.zkhtmruidocr((PagerWrapperFlingBehavior) first, (ScrollScope) second, (Float) arg);
        }
    }
}
