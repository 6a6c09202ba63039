/*
 * Exposes a static dialog-semantics helper as a one-argument function, casting its argument to
 * SemanticsPropertyReceiver, so other types throw ClassCastException.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class DialogSemanticsLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.zkhtmruidocr((SemanticsPropertyReceiver) obj);
    }
}
