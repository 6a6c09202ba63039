/*
 * Compose restart lambda taking a Composer and an int that re-invokes one of two tooltip functions
 * with the same captured scope, modifier, styling values and content. An index of 0 calls
 * TooltipKt.fgexffjkcraa; any other value calls Tooltip_androidKt.vkhivoihzizh. The fields are
 * stored unchanged and passed in one fixed order, so both targets must accept identical parameter
 * lists.
 */
package org.sg.support;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TooltipLambda implements Function2 {
    public final TooltipScope scope;
    public final Modifier modifier;
    /**
     * Colors are kept as raw long values and forwarded without conversion, like the other styling
     * fields.
     */
    public final long containerColor;
    public final float elevation;
    public final Shape shape;
    public final long contentColor;
    public final long borderColor;
    public final float borderWidth;
    public final float arrowWidth;
    public final Function2 content;
    /**
     * changedBits and defaultBits go through unchanged, in that order, ahead of the composer and
     * the int given to invoke.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int index;

    public TooltipLambda(TooltipScope scope, Modifier modifier, long containerColor, float elevation, Shape shape,
                          long contentColor, long borderColor, float borderWidth, float arrowWidth, Function2 content,
                          int changedBits, int defaultBits, int index) {
        this.index = index;

        this.scope = scope;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.shape = shape;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.arrowWidth = arrowWidth;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A null second argument throws NullPointerException on unboxing, and a non-Composer first
        // argument throws ClassCastException.
        int integer = (Integer) o1;
        // Only 0 selects TooltipKt; negative values and those above 0 all use the Android variant.
        switch (index) {
            case 0:
                return TooltipKt.fgexffjkcraa(scope, modifier, containerColor, elevation, shape, contentColor, borderColor, borderWidth, arrowWidth, content, changedBits, defaultBits, composer, integer);
            default:
                return Tooltip_androidKt.vkhivoihzizh(scope, modifier, containerColor, elevation, shape, contentColor, borderColor, borderWidth, arrowWidth, content, changedBits, defaultBits, composer, integer);
        }
    }
}
