/*
 * Function2 closure that captures the arguments of one of two composable calls. When invoked with
 * a Composer and an Integer, it forwards the captured values together with that Composer and int.
 * The icon-button constructor sets kind 1 and the tooltip constructor sets kind 0. Both
 * constructors fill the same eight fields, so the field names fit only the icon-button case.
 */
package org.sg.support;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableFunction2 implements Function2 {

    public final int kind;
    /**
     * In kind 0 this holds the PopupPositionProvider, and shape, colors and interactionSource hold
     * the TooltipState, CoroutineScope and MutableState.
     */
    public final Object modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Object shape;
    public final Object colors;
    public final Object interactionSource;
    public final Function2 content;
    /**
     * Passed on as its own int argument, separate from the int supplied to invoke.
     */
    public final int changedFlags;

    public ComposableFunction2(Modifier modifier, Function0 function0, boolean z, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = z;
        this.shape = shape;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
    }

    public ComposableFunction2(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Function0 function0, CoroutineScope coroutineScope, boolean z, MutableState mutableState, Function2 function2, int i) {
        this.kind = 0;
        this.modifier = popupPositionProvider;
        this.shape = tooltipState;
        this.onClick = function0;
        this.colors = coroutineScope;
        this.enabled = z;
        this.interactionSource = mutableState;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set kind, and only to 0 or 1, so the default branch always means
        // the icon-button path.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A second argument that is null or not an Integer throws here, before the target
                // is called.
                int intValue = ((Integer) obj2).intValue();
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.modifier;
                TooltipState tooltipState = (TooltipState) this.shape;
                CoroutineScope coroutineScope = (CoroutineScope) this.colors;
                MutableState mutableState = (MutableState) this.interactionSource;
                // Each cast matches what the kind-0 constructor stored, so the casts cannot fail
                // for instances built through it.
                return BasicTooltipKt.dpnnewlorvyg(popupPositionProvider, tooltipState, this.onClick, coroutineScope, this.enabled, mutableState, this.content, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.modifier;
                // The target receives both ints, the captured changedFlags first and then the
                // invoke-time int, after the captured arguments.
                return IconButtonKt.xlkotcafzutb(modifier, this.onClick, this.enabled, (Shape) this.shape, (IconButtonColors) this.colors, (MutableInteractionSource) this.interactionSource, this.content, this.changedFlags, composer2, intValue2);
        }
    }
}
