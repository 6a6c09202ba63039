/*
 * Binds a LazyLayoutSemanticsModifierNode and an index into a one-argument function whose invoke
 * passes the node and the argument to one of two static methods of that node class.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

// The index selects which semantics callback of the node is invoked.
public final class Rwtovuifopmh implements Function1 {

    public final int zkhtmruidocr;

    public final LazyLayoutSemanticsModifierNode dpnnewlorvyg;

    public Rwtovuifopmh(LazyLayoutSemanticsModifierNode lazyLayoutSemanticsModifierNode, int index) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = lazyLayoutSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyLayoutSemanticsModifierNode lazyLayoutSemanticsModifierNode = this.dpnnewlorvyg;
        switch (this.zkhtmruidocr) {
            // Index 0 hands the argument over as a plain Object, with no cast.
            case 0:
                return LazyLayoutSemanticsModifierNode.xlkotcafzutb(lazyLayoutSemanticsModifierNode, arg);
            // Every other index unboxes the argument as an Integer, so a null or non-Integer
            // argument throws before the node method runs.
            default:
                return LazyLayoutSemanticsModifierNode.zkhtmruidocr(lazyLayoutSemanticsModifierNode, ((Integer) arg).intValue());
        }
    }
}
