/*
 * Exposes WindowInsetsNestedScrollConnection's failure helper as a three-argument function.
 * invoke() casts its arguments to a Throwable, a WindowInsetsAnimationController and a
 * CoroutineContext, in that order, and returns the helper's result.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class WindowInsetsFailureLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return WindowInsetsNestedScrollConnection.applyThrowable_9MnrnvA$lambda$0((Throwable) obj,
                (WindowInsetsAnimationController) obj2, (CoroutineContext) obj3);
    }
}
