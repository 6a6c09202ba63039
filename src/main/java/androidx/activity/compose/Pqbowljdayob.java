/*
 * Kotlin one-argument function that casts its argument to Function0 and returns what
 * ReportDrawnComposition.zkhtmruidocr gives for it.
 */
package androidx.activity.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Pqbowljdayob implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ReportDrawnComposition.zkhtmruidocr((Function0) obj);
    }
}
