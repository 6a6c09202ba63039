/*
 * A stateless no-argument function that returns a static frame-clock helper's result on each call.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class MonotonicFrameClockLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.zkhtmruidocr();
    }
}
