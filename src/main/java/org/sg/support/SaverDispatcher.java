/*
 * Adapts a single Function2 class to thirty functions that each take a SaverScope and a value,
 * chosen by the id fixed at construction. Each invoke casts the scope to SaverScope and the value
 * to the type its target expects, then returns that target's result unchanged. Ids 0 to 21 call
 * SaversKt, ids 22 to 26 call Savers_androidKt, and the remaining targets are on ScrollState,
 * SearchBarState and SelectionRegistrarImpl.
 */
package org.sg.support;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so each instance can be handed anywhere a two-argument Kotlin lambda is
 * expected, with behaviour set by its id alone.
 */
public final class SaverDispatcher implements Function2 {
    /**
     * The id is final, so an instance always calls the same target.
     */
    public final int id;

    public SaverDispatcher(int id) {
        this.id = id;
    }

    /**
     * A mismatched id and value type throws ClassCastException at the cast, before the target
     * runs; null scope or value passes the casts unchanged.
     */
    @Override public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object value) {return switch (id) {
            // Cases 0 to 21 share one target class and differ in the value type each accepts, so
            // their order must match the ids callers construct with.
            case 0 -> SaversKt.cdhjtsrzbfbi((SaverScope) scope, (Shadow) value);
            case 1 -> SaversKt.ymzjrqkiwelr((SaverScope) scope, (TextAlign) value);
            case 2 -> SaversKt.evmfwpqxkamb((SaverScope) scope, (TextDirection) value);
            case 3 -> SaversKt.bksbjioczhyw((SaverScope) scope, (Hyphens) value);
            case 4 -> SaversKt.ayrnsvwfqsbm((SaverScope) scope, (FontStyle) value);
            case 5 -> SaversKt.zuxeppfgqjeb((SaverScope) scope, (FontSynthesis) value);
            case 6 -> SaversKt.ibeuisaghtrp((SaverScope) scope, (TextUnit) value);
            case 7 -> SaversKt.iewbawgirlcr((SaverScope) scope, (LinkAnnotation.Clickable) value);
            case 8 -> SaversKt.zzsweqbntauy((SaverScope) scope, (TextUnitType) value);
            case 9 -> SaversKt.orpugennbrxs((SaverScope) scope, (Offset) value);
            case 10 -> SaversKt.biktdsgkzdsb((SaverScope) scope, (AnnotatedString.Range<?>) value);
            case 11 -> SaversKt.lhdvmgbekcfv((SaverScope) scope, (LocaleList) value);
            case 12 -> SaversKt.ydcndmcfpybi((SaverScope) scope, (Locale) value);
            case 13 -> SaversKt.cgnovddtpurq((SaverScope) scope, (LineHeightStyle) value);
            case 14 -> SaversKt.pscnicqeiodh((SaverScope) scope, (LineHeightStyle.Alignment) value);
            case 15 -> SaversKt.owoqgkcougof((SaverScope) scope, (LineHeightStyle.Trim) value);
            case 16 -> SaversKt.fwfmryugomac((SaverScope) scope, (LineHeightStyle.Mode) value);
            case 17 -> SaversKt.qqooraojkaok((SaverScope) scope, (VerbatimTtsAnnotation) value);
            case 18 -> SaversKt.eawsfdcuzoln((SaverScope) scope, (ParagraphStyle) value);
            case 19 -> SaversKt.xhhmxtyebbkg((SaverScope) scope, (UrlAnnotation) value);
            case 20 -> SaversKt.nppcrsdjsipe((SaverScope) scope, (SpanStyle) value);
            case 21 -> SaversKt.kinentvafdly((SaverScope) scope, (TextLinkStyles) value);
            // Cases 22 to 26 target Savers_androidKt instead of SaversKt; the two classes reuse
            // some method names, so the class matters as well as the name.
            case 22 -> Savers_androidKt.vkhivoihzizh((SaverScope) scope, (PlatformParagraphStyle) value);
            case 23 -> Savers_androidKt.zuxeppfgqjeb((SaverScope) scope, (EmojiSupportMatch) value);
            case 24 -> Savers_androidKt.cpbsrzqgazci((SaverScope) scope, (LineBreak) value);
            case 25 -> Savers_androidKt.xlkotcafzutb((SaverScope) scope, (TextMotion) value);
            case 26 -> Savers_androidKt.bksbjioczhyw((SaverScope) scope, (TextMotion.Linearity) value);
            case 27 -> ScrollState.dpnnewlorvyg((SaverScope) scope, (ScrollState) value);
            case 28 -> ((SearchBarState.Companion) null).zkhtmruidocr((SaverScope) scope, (SearchBarState) value);
            // Every id above 28, and any negative id, falls here and expects a
            // SelectionRegistrarImpl value.
            default -> SelectionRegistrarImpl.vkhivoihzizh((SaverScope) scope, (SelectionRegistrarImpl) value);
        };
    }
}
