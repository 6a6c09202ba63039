/*
 * Wraps one captured object and an index into a no-argument function. Invoke switches on the index
 * to pick one of three LazyLayoutSemanticsModifierNode static calls or, for any other index, a
 * LazyLayoutItemAnimator call. Each branch casts the captured object, so its runtime type must
 * match the index.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function0;

// The index selects which captured callback is invoked.
public final class Fxgogosbhovs implements Function0 {

    public final int zkhtmruidocr;

    public final Object dpnnewlorvyg;

    public Fxgogosbhovs(Object captured, int index) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0:
                return LazyLayoutSemanticsModifierNode.vkhivoihzizh((LazyLayoutSemanticsModifierNode) this.dpnnewlorvyg);
            case 1:
                return LazyLayoutSemanticsModifierNode.bksbjioczhyw((LazyLayoutSemanticsModifierNode) this.dpnnewlorvyg);
            case 2:
                return LazyLayoutSemanticsModifierNode.dpnnewlorvyg((LazyLayoutSemanticsModifierNode) this.dpnnewlorvyg);
            // Every index other than 0, 1 or 2 lands here, so the captured object must then be a
            // LazyLayoutItemAnimator; a semantics node here would fail the cast.
            default:
                return LazyLayoutItemAnimator.ItemInfo.zkhtmruidocr((LazyLayoutItemAnimator) this.dpnnewlorvyg);
        }
    }
}
