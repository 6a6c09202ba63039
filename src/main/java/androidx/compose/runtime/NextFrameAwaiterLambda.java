/*
 * A stateless one-argument function that casts its argument to NextFrameEndAwaiter and forwards it
 * to a static queue helper.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class NextFrameAwaiterLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.dpnnewlorvyg((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
