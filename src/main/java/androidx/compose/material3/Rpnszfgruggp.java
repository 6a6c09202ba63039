/*
 * Captures a DelegatingThemeAwareRippleNode and, when invoked with no arguments, passes it to one
 * of two static methods on that same class, chosen by kind, returning their result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class Rpnszfgruggp implements Function0 {
    public final int zkhtmruidocr;
    public final DelegatingThemeAwareRippleNode dpnnewlorvyg;

    public Rpnszfgruggp(DelegatingThemeAwareRippleNode node, int kind) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = node;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects dpnnewlorvyg; any other kind, including negatives, selects zkhtmruidocr.
        switch (this.zkhtmruidocr) {
            case 0: {
                return DelegatingThemeAwareRippleNode.dpnnewlorvyg(this.dpnnewlorvyg);
            }
            default: {
                return DelegatingThemeAwareRippleNode.zkhtmruidocr(this.dpnnewlorvyg);
            }
        }
    }
}
