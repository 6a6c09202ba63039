/*
 * Captures an EnterAlwaysSearchBarScrollBehavior so that one Function1 can forward it to one of
 * three static helpers of that class. The helpers take an AnimationScope, a Float or an IntSize
 * respectively.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Xbgorcqobaci implements Function1 {
    public final int zkhtmruidocr;
    public final EnterAlwaysSearchBarScrollBehavior dpnnewlorvyg;

    /**
     * The behavior comes first and the selector second.
     */
    public Xbgorcqobaci(EnterAlwaysSearchBarScrollBehavior enterAlwaysSearchBarScrollBehavior, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = enterAlwaysSearchBarScrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return EnterAlwaysSearchBarScrollBehavior.bksbjioczhyw(this.dpnnewlorvyg, (AnimationScope) obj);
            case 1:
                // The Float is unboxed before the call, so a null argument throws
                // NullPointerException.
                return EnterAlwaysSearchBarScrollBehavior.xlkotcafzutb(this.dpnnewlorvyg, ((Float) obj).floatValue());
            default:
                // Every selector outside 0 and 1 expects an IntSize argument.
                return EnterAlwaysSearchBarScrollBehavior.ajkncjadkmkb(this.dpnnewlorvyg, (IntSize) obj);
        }
    }
}
