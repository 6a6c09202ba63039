/*
 * Adapts a TopAppBarState into a one-argument Kotlin function. The kind code fixed at construction
 * picks the branch, and invoke casts its argument to the type that branch needs before passing it,
 * with the state, to a static AppBarKt helper.
 */
package org.sg.support;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class AppBarFunction implements Function1 {
    public final int kind;

    public final TopAppBarState state;

    public AppBarFunction(TopAppBarState topAppBarState, int i) {
        this.kind = i;
        this.state = topAppBarState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an IntSize. Any other kind expects an AnimationScope, so passing the
        // wrong argument type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AppBarKt.zzsweqbntauy(this.state, (IntSize) obj);
            default:
                return AppBarKt.ajkncjadkmkb(this.state, (AnimationScope) obj);
        }
    }
}
