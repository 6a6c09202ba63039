/*
 * Holds every argument of a Material 3 button call so that the call can be replayed later as a
 * function of a Composer and an int. invoke unpacks the captured fields, adds the Composer and int
 * it receives, and forwards all fourteen values in one fixed order to a ButtonKt static helper.
 * The switchId fixed at construction picks that helper: 0, 1, 2 and 3 each map to their own, and
 * any other id reaches the call after the switch. All fields are final and set only in the
 * constructor, so repeated invocations pass identical captured values and differ only in the
 * Composer and the int.
 */
package org.sg.support;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContent implements Function2 {
    /**
     * Selects the ButtonKt target in invoke. For example, 3 goes to zkhtmruidocr, while 7 matches
     * no case, falls out of the switch and goes to xlkotcafzutb.
     */
    public final int switchId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * The two stored ints are passed unchanged as the eleventh and twelfth helper arguments. The
     * per-call int from invoke goes last, after the Composer.
     */
    public final int changed;
    public final int changedDefault;

    /**
     * Parameters arrive in the same order the helpers take them, with switchId last. switchId is
     * only used for dispatch and is never forwarded.
     */
    public ButtonContent(Function0 function0, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int changed, int changedDefault, int switchId) {
        this.switchId = switchId;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.switchId) {
            // Every case returns, so none falls through into the next. The cases differ only in
            // the helper called, and they keep the argument order identical because the helpers
            // take their values by position.
            case 2: {
                Composer composer = (Composer)composerObject;
                int changedFlags = (Integer)changedObject;
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                boolean isEnabled = this.enabled;
                Shape shape = this.shape;
                ButtonColors buttonColors = this.colors;
                ButtonElevation buttonElevation = this.elevation;
                BorderStroke borderStroke = this.border;
                PaddingValues paddingValues = this.contentPadding;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Function3 function3 = this.content;
                // Whatever the helper returns goes back to the caller of invoke unchanged.
                return ButtonKt.bksbjioczhyw(function0, modifier, isEnabled, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, this.changed, this.changedDefault, composer, changedFlags);
            }
            case 0: {
                Composer composer = (Composer)composerObject;
                int changedFlags = (Integer)changedObject;
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                boolean isEnabled = this.enabled;
                Shape shape = this.shape;
                ButtonColors buttonColors = this.colors;
                ButtonElevation buttonElevation = this.elevation;
                BorderStroke borderStroke = this.border;
                PaddingValues paddingValues = this.contentPadding;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Function3 function3 = this.content;
                return ButtonKt.dpnnewlorvyg(function0, modifier, isEnabled, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, this.changed, this.changedDefault, composer, changedFlags);
            }
            case 1: {
                Composer composer = (Composer)composerObject;
                int changedFlags = (Integer)changedObject;
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                boolean isEnabled = this.enabled;
                Shape shape = this.shape;
                ButtonColors buttonColors = this.colors;
                ButtonElevation buttonElevation = this.elevation;
                BorderStroke borderStroke = this.border;
                PaddingValues paddingValues = this.contentPadding;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Function3 function3 = this.content;
                return ButtonKt.vkhivoihzizh(function0, modifier, isEnabled, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, this.changed, this.changedDefault, composer, changedFlags);
            }
            case 3: {
                Composer composer = (Composer)composerObject;
                int changedFlags = (Integer)changedObject;
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                boolean isEnabled = this.enabled;
                Shape shape = this.shape;
                ButtonColors buttonColors = this.colors;
                ButtonElevation buttonElevation = this.elevation;
                BorderStroke borderStroke = this.border;
                PaddingValues paddingValues = this.contentPadding;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Function3 function3 = this.content;
                return ButtonKt.zkhtmruidocr(function0, modifier, isEnabled, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, this.changed, this.changedDefault, composer, changedFlags);
            }
        }
        // Reached only for a switchId outside 0 to 3, since every case above returns.
        Composer composer = (Composer)composerObject;
        int changedFlags = (Integer)changedObject;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        boolean isEnabled = this.enabled;
        Shape shape = this.shape;
        ButtonColors buttonColors = this.colors;
        ButtonElevation buttonElevation = this.elevation;
        BorderStroke borderStroke = this.border;
        PaddingValues paddingValues = this.contentPadding;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Function3 function3 = this.content;
        return ButtonKt.xlkotcafzutb(function0, modifier, isEnabled, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, this.changed, this.changedDefault, composer, changedFlags);
    }
}
