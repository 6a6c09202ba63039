/*
 * Forwards a List argument to DefaultPagerState.cpbsrzqgazci and returns its result; a non-List
 * argument fails the cast.
 */
package androidx.compose.foundation.pager;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Pqbowljdayob implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return DefaultPagerState.cpbsrzqgazci((List) arg);
    }
}
