/*
 * Serves two unrelated callbacks through one Function1 class. The id decides both how the stored
 * target is cast and which static helper receives it with the argument.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class EdgeToEdgeEffectLambda implements Function1 {
    public final int id;
    /**
     * Must be a DialogWrapper when id is 0 and a String otherwise, because invoke casts it that
     * way.
     */
    public final Object target;

    public EdgeToEdgeEffectLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BasicEdgeToEdgeDialog_androidKt.dpnnewlorvyg((DialogWrapper) this.target, (DisposableEffectScope) obj);
            default:
                return BasicTooltipKt$TooltipPopup$2.zkhtmruidocr((String) this.target, (SemanticsPropertyReceiver) obj);
        }
    }
}
