/*
 * Holds the measured pieces of an outlined text field layout and, when invoked with a placement
 * scope, passes them all to a static method of OutlinedTextFieldMeasurePolicy, returning its
 * result. The constructor stores the measure policy, the width and height, the placeables, the
 * AccountRequest value, the measure scope, the single-line flag and the top padding. Every field
 * is final, so each call forwards the same captured values with only the scope changing.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

import org.sg.support.AccountRequest;

public final class Jbkxhkjwofcb implements Function1 {
    public final Placeable vkhivoihzizh;
    public final Placeable ajkncjadkmkb;
    public final int dpnnewlorvyg;
    public final Placeable fgexffjkcraa;
    public final int bksbjioczhyw;
    public final Placeable xlkotcafzutb;
    public final OutlinedTextFieldMeasurePolicy zkhtmruidocr;
    public final Placeable cpbsrzqgazci;
    public final AccountRequest zuxeppfgqjeb;
    public final Placeable ynlbxncdqpcq;
    public final Placeable nppcrsdjsipe;
    public final Placeable cgnovddtpurq;
    public final MeasureScope ayrnsvwfqsbm;
    public final boolean oiaqqwqmhbsw;
    public final float szezfxiqjyby;

    /**
     * The mapping from parameter to field is not positional, for example height goes to
     * bksbjioczhyw and suffixPlaceable to fgexffjkcraa, and invoke depends on exactly this mapping
     * when it rebuilds the argument list.
     */
    public Jbkxhkjwofcb(OutlinedTextFieldMeasurePolicy measurePolicy, int width, int height, Placeable textFieldPlaceable, Placeable placeholderPlaceable, Placeable labelPlaceable, Placeable leadingPlaceable, Placeable trailingPlaceable, AccountRequest paddingValues, Placeable prefixPlaceable, Placeable suffixPlaceable, Placeable supportingPlaceable, MeasureScope measureScope, boolean singleLine, float topPadding) {
        this.zkhtmruidocr = measurePolicy;
        this.dpnnewlorvyg = width;
        this.bksbjioczhyw = height;
        this.vkhivoihzizh = textFieldPlaceable;
        this.xlkotcafzutb = placeholderPlaceable;
        this.ajkncjadkmkb = labelPlaceable;
        this.cpbsrzqgazci = leadingPlaceable;
        this.ynlbxncdqpcq = trailingPlaceable;
        this.zuxeppfgqjeb = paddingValues;
        this.nppcrsdjsipe = prefixPlaceable;
        this.fgexffjkcraa = suffixPlaceable;
        this.cgnovddtpurq = supportingPlaceable;
        this.ayrnsvwfqsbm = measureScope;
        this.oiaqqwqmhbsw = singleLine;
        this.szezfxiqjyby = topPadding;
    }

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a Placeable.PlacementScope fails here with ClassCastException
        // before any field is used.
        Placeable.PlacementScope layout = (Placeable.PlacementScope) object;
        // Arguments go out in constructor order with the placement scope appended last.
        return OutlinedTextFieldMeasurePolicy.bksbjioczhyw(this.zkhtmruidocr, this.dpnnewlorvyg, this.bksbjioczhyw, this.vkhivoihzizh, this.xlkotcafzutb, this.ajkncjadkmkb, this.cpbsrzqgazci, this.ynlbxncdqpcq, this.zuxeppfgqjeb, this.nppcrsdjsipe, this.fgexffjkcraa, this.cgnovddtpurq, this.ayrnsvwfqsbm, this.oiaqqwqmhbsw, this.szezfxiqjyby, layout);
    }
}
