/*
 * Packs the arguments for one of two calls into a single Function2, chosen by label. Label 0
 * forwards a key press with the Offset and Rect from invoke. Label 1 renders the platform default
 * text context menu, with a Composer and an int. The state field is a MutableState in both shapes,
 * while target, function, source and extra change type with the label and must match the casts in
 * invoke.
 */
package org.sg.support;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import com.sg.dalsalix.component.KeyButtonKt;
import com.sg.dalsalix.model.KeyItem;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared two-argument lambda; {@code label} selects which body runs.
 */
public final class ContextMenuLambda implements Function2 {
    public final MutableState state;
    public final Object target;
    public final Function function;
    public final Object source;
    public final Object extra;
    public final int label;

    /**
     * Label 1: source holds the menu provider and extra the Function0 passed last.
     */
    public ContextMenuLambda(Modifier modifier, MutableState mutableState, Function2 function2,
            BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        this.label = 1;
        this.target = modifier;
        this.state = mutableState;
        this.function = function2;
        this.source = basicTextContextMenuProvider;
        this.extra = function0;
    }

    /**
     * Label 0: the second MutableState is kept in extra and cast back when invoke runs.
     */
    public ContextMenuLambda(AnimationListener animationListener, Function3 function3, KeyItem keyItem, MutableState mutableState, MutableState mutableState2) {
        this.label = 0;
        this.target = animationListener;
        this.function = function3;
        this.source = keyItem;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        // Read once before the switch, because both branches pass this state along.
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return KeyButtonKt.handleKeyPressDown((AnimationListener) this.target, (Function3) this.function, (KeyItem) this.source, mutableState, (MutableState) this.extra, (Offset) obj, (Rect) obj2);
            // Handles label 1, and also any other label that is not 0.
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.xlkotcafzutb((Modifier) this.target, mutableState, (Function2) this.function, (BasicTextContextMenuProvider) this.source, (Function0) this.extra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
