/*
 * Single-argument callback that casts its argument to Long. It forwards the value to the legacy
 * start-input body for variant 0, or to the platform-specific session body otherwise.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function1;

public final class Xiwyalylhylv implements Function1 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;

    public Xiwyalylhylv(int i) {
        this.zkhtmruidocr = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.zkhtmruidocr;
        // The cast runs before the switch, so an argument that is not a Long fails for every
        // variant.
        Long value = (Long) obj;
        switch (variant) {
            case 0:
                return AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.zkhtmruidocr(value);
            default:
                return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.zkhtmruidocr(value);
        }
    }
}
