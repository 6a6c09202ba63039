/*
 * Turns a held Placeable into a placement callback. invoke takes a Placeable.PlacementScope and
 * passes it, with the held Placeable, to HeightInLinesNode when the variant is 0, or to
 * TextFieldSizeNode for any other value.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class Fxgogosbhovs implements Function1 {
    // Selects which lambda body invoke runs.
    public final int zkhtmruidocr;
    public final Placeable dpnnewlorvyg;

    public Fxgogosbhovs(int i, Placeable placeable) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return HeightInLinesNode.dpnnewlorvyg(this.dpnnewlorvyg, (Placeable.PlacementScope) obj);
            default:
                return TextFieldSizeNode.zkhtmruidocr(this.dpnnewlorvyg, (Placeable.PlacementScope) obj);
        }
    }
}
