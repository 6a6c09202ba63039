/*
 * Two-argument callback for TextContextMenuHelperApi28. invoke receives a Composer and an Integer,
 * unboxes the integer, and passes both to one of three static methods on the helper, together with
 * the held helper, the held object and the held int. Variants 0 and 1 treat the held object as an
 * Icon and differ only in which method they call. Any other variant treats it as a Drawable.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class Pypomjokawqd implements Function2 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    public final TextContextMenuHelperApi28 dpnnewlorvyg;
    public final Object bksbjioczhyw;
    /**
     * Extra int that is passed through unchanged, placed just before the Composer.
     */
    public final int vkhivoihzizh;

    public Pypomjokawqd(TextContextMenuHelperApi28 textContextMenuHelperApi28, Object obj, int i, int i2) {
        this.zkhtmruidocr = i2;
        this.dpnnewlorvyg = textContextMenuHelperApi28;
        this.bksbjioczhyw = obj;
        this.vkhivoihzizh = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.zkhtmruidocr) {
            case 0:
                // The second argument is unboxed, so a null Integer throws NullPointerException
                // here.
                return TextContextMenuHelperApi28.vkhivoihzizh(this.dpnnewlorvyg, (Icon) this.bksbjioczhyw, this.vkhivoihzizh, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TextContextMenuHelperApi28.ynlbxncdqpcq(this.dpnnewlorvyg, (Icon) this.bksbjioczhyw, this.vkhivoihzizh, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextContextMenuHelperApi28.zkhtmruidocr(this.dpnnewlorvyg, (Drawable) this.bksbjioczhyw, this.vkhivoihzizh, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
