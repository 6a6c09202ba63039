/*
 * Two-argument callback holding one Parcelable, which invoke downcasts according to the variant.
 * Variant 0 treats it as a TextClassification and any other value treats it as a RemoteAction.
 * Both pass it, with the received Composer and the unboxed Integer, to TextContextMenuHelperApi28.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.RemoteAction;
import android.os.Parcelable;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class Rwtovuifopmh implements Function2 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    /**
     * Parcelable is a common supertype of TextClassification and RemoteAction. A variant that does
     * not match the stored type throws ClassCastException.
     */
    public final Parcelable dpnnewlorvyg;

    public Rwtovuifopmh(Parcelable parcelable, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = parcelable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.zkhtmruidocr) {
            case 0:
                return TextContextMenuHelperApi28.dpnnewlorvyg((TextClassification) this.dpnnewlorvyg, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextContextMenuHelperApi28.cpbsrzqgazci((RemoteAction) this.dpnnewlorvyg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
