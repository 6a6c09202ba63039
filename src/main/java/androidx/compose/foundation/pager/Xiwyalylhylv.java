/*
 * Forwards a SaverScope and a DefaultPagerState, each cast to that type, to
 * DefaultPagerState.ajkncjadkmkb and returns its result.
 */
package androidx.compose.foundation.pager;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class Xiwyalylhylv implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return DefaultPagerState.ajkncjadkmkb((SaverScope) arg1, (DefaultPagerState) arg2);
    }
}
