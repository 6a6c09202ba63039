/*
 * Forwards a SaverScope and a LazySaveableStateHolder to the dpnnewlorvyg method of
 * LazySaveableStateHolder.Companion and returns its result.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class Fwiajqvyxldc implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((LazySaveableStateHolder.Companion) null).dpnnewlorvyg((SaverScope) arg1, (LazySaveableStateHolder) arg2);
    }
}
