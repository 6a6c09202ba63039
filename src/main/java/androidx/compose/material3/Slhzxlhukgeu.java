/*
 * Holds one String and, when invoked with a SemanticsPropertyReceiver, hands both to one of four
 * semantics helpers chosen by the stored selector. The helpers belong to the date picker, basic
 * alert dialog and time selector code.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Slhzxlhukgeu implements Function1 {
    public final int zkhtmruidocr;
    public final String dpnnewlorvyg;

    /**
     * The String comes first and the selector second. The String is passed through unchanged, so a
     * null here reaches whichever helper is chosen.
     */
    public Slhzxlhukgeu(String str, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return DatePickerKt$DatePickerContent$2$4$2.dpnnewlorvyg(this.dpnnewlorvyg, (SemanticsPropertyReceiver) obj);
            case 1:
                return DatePickerKt$MonthsNavigation$1$1.zkhtmruidocr(this.dpnnewlorvyg, (SemanticsPropertyReceiver) obj);
            case 2:
                return DefaultBasicAlertDialogOverride$BasicAlertDialog$1.zkhtmruidocr(this.dpnnewlorvyg, (SemanticsPropertyReceiver) obj);
            // Selector values of 3 and above, and negative ones, all fall through to
            // TimePickerKt$TimeSelector$3.
            default:
                return TimePickerKt$TimeSelector$3.zkhtmruidocr(this.dpnnewlorvyg, (SemanticsPropertyReceiver) obj);
        }
    }
}
