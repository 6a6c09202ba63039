/*
 * Adapts a static context-menu function to the eight-argument Function8 interface: invoke casts
 * each Object argument to its expected type and forwards them in order, returning the callee's
 * result unchanged.
 */
package org.sg.support;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuFunction8 implements Function8 {

    @Override // kotlin.jvm.functions.Function8
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // An argument of the wrong type fails here with a ClassCastException before the callee
        // runs.
        return ComposableSingletons$ContextMenuUiKt.dpnnewlorvyg((Modifier) obj, (String) obj2, (Boolean) obj3, (ContextMenuColors) obj4, (Function3) obj5, (Function0) obj6, (Composer) obj7, (Integer) obj8);
    }
}
