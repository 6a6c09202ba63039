/*
 * Captures two Strings and, on invoke, passes them in stored order with the
 * SemanticsPropertyReceiver argument to one of three date input semantics helpers.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Tmpehpdftnki implements Function1 {
    public final int zkhtmruidocr;
    public final String dpnnewlorvyg;
    public final String bksbjioczhyw;

    /**
     * The selector is the last argument. str and str2 keep their order all the way to the helper,
     * so swapping them at the call site swaps them in the helper too.
     */
    public Tmpehpdftnki(String str, String str2, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = str;
        this.bksbjioczhyw = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return DateInputKt$DateInputContent$2.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw, (SemanticsPropertyReceiver) obj);
            case 1:
                return DateRangeInputKt$DateRangeInputContent$2$2.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw, (SemanticsPropertyReceiver) obj);
            // Reached for every selector other than 0 and 1, which routes to the second
            // DateRangeInputContent helper.
            default:
                return DateRangeInputKt$DateRangeInputContent$2$5.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw, (SemanticsPropertyReceiver) obj);
        }
    }
}
