/*
 * Captures every argument of an icon toggle button call so the call can be replayed later as a
 * two-argument function taking a Composer and an Integer of flags. The two constructors store the
 * same fields and differ only in whether shape comes before or after colors, so callers with
 * either argument order can build one. invoke always passes colors before shape, and selector
 * decides which IconButtonKt function receives the captured arguments.
 */
package org.sg.support;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Invokes one of the icon toggle button composables, picked by {@code selector}. */
public final class IconToggleButtonInvoker implements Function2 {
    /**
     * Chosen at construction and never changed, so each instance always calls the same target.
     */
    public final int selector;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    /**
     * changed and changedBits are stored as given and forwarded unchanged after content.
     */
    public final int changed;
    public final int changedBits;

    public IconToggleButtonInvoker(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, int changed, int changedBits, int selector) {
        this.selector = selector;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Same as the first constructor but with shape taken before colors; the stored state is
     * identical.
     */
    public IconToggleButtonInvoker(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed, int changedBits, int selector) {
        this.selector = selector;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Selectors 0, 1 and 2 return from their case; any other value leaves the switch and
        // reaches the call to nppcrsdjsipe.
        switch (selector) {
            case 0:
                return IconButtonKt.kigjampanjnb(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.changedBits, (Composer)composer, ((Integer)flags).intValue());
            case 1:
                return IconButtonKt.ajkncjadkmkb(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.changedBits, (Composer)composer, ((Integer)flags).intValue());
            case 2:
                return IconButtonKt.dpnnewlorvyg(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.changedBits, (Composer)composer, ((Integer)flags).intValue());
            default:
        }
        return IconButtonKt.nppcrsdjsipe(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.changedBits, (Composer)composer, ((Integer)flags).intValue());
    }
}
