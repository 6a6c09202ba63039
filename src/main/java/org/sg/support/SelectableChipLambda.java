/*
 * Function2 that captures every argument of a selectable chip call. When invoked with a composer
 * and flags, it forwards all of them unchanged to one of two ChipKt static helpers chosen by
 * caseIndex. All captured values are final, so each invocation repeats the same call and only the
 * composer and flags differ.
 */
package org.sg.support;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableChipLambda implements Function2 {
    public final int caseIndex;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changed1 and changed2 are passed positionally after interactionSource, so swapping
     * them would feed the wrong int to the helper.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * caseIndex comes last in the parameter list but only picks the helper and is never forwarded.
     */
    public SelectableChipLambda(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.caseIndex) {
            case 0:
                return ChipKt.cgnovddtpurq(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.changed2, (Composer)composer, (Integer)flags);
            // Any caseIndex other than 0 selects this helper, which receives exactly the same
            // argument list.
            default:
                return ChipKt.nppcrsdjsipe(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.changed2, (Composer)composer, (Integer)flags);
        }
    }
}
