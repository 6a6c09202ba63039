/*
 * Captures every argument of a segmented button call in a Function2, so that invoke(composer, int)
 * can later make that call with the Composer and int appended. A kind of 0 targets the
 * single-choice variant with a Function0 content; any other kind targets the multi-choice variant
 * with a Function1 content. The scope and content fields are stored under general types and cast
 * in invoke, so the constructor's kind must match the scope and function types passed in.
 */
package org.sg.support;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda implements Function2 {

    /**
     * Chosen by the caller; 0 selects the single-choice call and every other value selects the
     * multi-choice call.
     */
    public final int kind;
    /**
     * Declared as RowScope but cast in invoke, to SingleChoiceSegmentedButtonRowScope for kind 0
     * and to MultiChoiceSegmentedButtonRowScope otherwise; a wrong scope throws ClassCastException
     * there.
     */
    public final RowScope scope;
    public final boolean enabled;
    /**
     * Must be a Function0 for kind 0 and a Function1 for any other kind, matching the cast in
     * invoke.
     */
    public final Function content;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean selected;
    public final SegmentedButtonColors colors;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function2 label;
    public final Function2 icon;
    /**
     * The three ints are not read here and are forwarded unchanged ahead of the Composer.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;

    public SegmentedButtonLambda(RowScope scope, boolean enabled, Function content, Shape shape, Modifier modifier, boolean selected, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, Function2 function22, int changed, int changed2, int changed3, int kind) {
        super();
        this.kind = kind;
        this.scope = scope;
        this.enabled = enabled;
        this.content = content;
        this.shape = shape;
        this.modifier = modifier;
        this.selected = selected;
        this.colors = segmentedButtonColors;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.label = function2;
        this.icon = function22;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SegmentedButtonKt.ajkncjadkmkb(
                        (SingleChoiceSegmentedButtonRowScope) this.scope,
                        enabled,
                        (Function0) this.content,
                        this.shape,
                        this.modifier,
                        this.selected,
                        this.colors,
                        this.border,
                        this.interactionSource,
                        this.label,
                        this.icon,
                        this.changed,
                        this.changed2,
                        this.changed3,
                        (Composer) obj,
                        ((Integer) obj2).intValue()
                );
            // Any kind other than 0, including an unexpected value, is treated as multi-choice.
            default:
                return SegmentedButtonKt.zkhtmruidocr(
                        (MultiChoiceSegmentedButtonRowScope) this.scope,
                        enabled,
                        (Function1) this.content,
                        this.shape,
                        this.modifier,
                        this.selected,
                        this.colors,
                        this.border,
                        this.interactionSource,
                        this.label,
                        this.icon,
                        this.changed,
                        this.changed2,
                        this.changed3,
                        (Composer) obj,
                        ((Integer) obj2).intValue()
                );
        }
    }
}
