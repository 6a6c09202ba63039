/*
 * Binds a WindowInsetsNestedScrollConnection to one of two single-argument callbacks. With kind 0
 * it receives a DisposableEffectScope for the ConsumeWindowInsets helper; otherwise it receives an
 * Animatable for the fling helper.
 */
package androidx.compose.foundation.layout;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsConnectionLambda implements Function1 {
    // Selects the lambda body run by invoke().
    public final int kind;
    public final WindowInsetsNestedScrollConnection connection;

    public WindowInsetsConnectionLambda(WindowInsetsNestedScrollConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is tested explicitly; every other kind value is treated as the fling case.
        switch (this.kind) {
            case 0:
                return WindowInsetsConnection_androidKt.ConsumeWindowInsets$lambda$1(
                        this.connection, (DisposableEffectScope) obj);
            default:
                return WindowInsetsNestedScrollConnection$fling$3$1.fling$lambda$3$lambda$2$lambda$1(
                        this.connection, (Animatable) obj);
        }
    }
}
