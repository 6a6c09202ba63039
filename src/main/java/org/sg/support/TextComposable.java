/*
 * Captures every argument of a Material3 Text call so that the same call can be run through
 * Function2.invoke with a Composer and an Integer of changed flags. Two constructors fill one set
 * of fields. One takes a plain String with a TextAutoSize and sets kind 0, and the other takes an
 * AnnotatedString with a Map and sets kind 1. invoke reads kind to cast the shared text and
 * placeholders fields back to their original types, then calls the matching TextKt function with
 * the stored values plus the composer and flags it was given.
 */
package org.sg.support;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable
        implements Function2 {
    public final int kind;
    /**
     * Holds a String when kind is 0 and an AnnotatedString when kind is 1. CharSequence is a
     * common type that both fit.
     */
    public final CharSequence text;
    public final Modifier modifier;
    /**
     * Colour, font size, letter spacing and line height are kept as raw long values, the form the
     * TextKt calls take, and are passed through without conversion.
     */
    public final long color;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * changed, changedSecond and defaults are flag words fixed at construction and passed through
     * unchanged. They are separate from the changed flags that invoke receives on each call.
     */
    public final int changed;
    public final int changedSecond;
    public final int defaults;
    /**
     * Despite its name, this holds the TextAutoSize for kind 0 and the Map for kind 1, and invoke
     * casts it back according to kind.
     */
    public final Object placeholders;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    /**
     * Field order differs from argument order. autoSize goes into placeholders so that both
     * variants share one slot.
     */
    public TextComposable(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changedSecond, int defaults) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.placeholders = autoSize;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changedSecond = changedSecond;
        this.defaults = defaults;
    }

    /**
     * This variant has no auto-size argument. Its map takes the placeholders slot that autoSize
     * fills in the String variant.
     */
    public TextComposable(AnnotatedString annotatedString, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map map, Function1 onTextLayout, TextStyle style, int changed, int changedSecond, int defaults) {
        this.kind = 1;
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = map;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changedSecond = changedSecond;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        Composer composer;
        int changedFlags;
        // Only the constructors set kind, so it is always 0 or 1, and the default branch handles
        // 1.
        switch (this.kind) {
            case 0:
                String str = (String) this.text;
                long textColor = this.color;
                TextAutoSize textAutoSize = (TextAutoSize) this.placeholders;
                composer = (Composer) composerArg;
                // changedArg must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                changedFlags = ((Integer) changedArg).intValue();
                // This follows the String overload's parameter order: textAutoSize comes right
                // after the colour, and the composer and per-call flags come last.
                result =
                        TextKt.zuxeppfgqjeb(
                                str, this.modifier, textColor, textAutoSize, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changedSecond, this.defaults, composer, changedFlags);
                break;
            default:
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                long annotatedColor = this.color;
                Map map = (Map) this.placeholders;
                composer = (Composer) composerArg;
                changedFlags = ((Integer) changedArg).intValue();
                // The AnnotatedString overload takes no auto-size and places the map after
                // minLines, so the two branches cannot share one call.
                result =
                        TextKt.dpnnewlorvyg(
                                annotatedString, this.modifier, annotatedColor, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.onTextLayout, this.style, this.changed, this.changedSecond, this.defaults, composer, changedFlags);
                break;
        }
        // Returns whatever the selected TextKt call returned, unchanged.
        return result;
    }
}
