/*
 * Function0 that calls one of two KeyboardVipComponentKt functions on a shared MutableIntState.
 * Index 0 calls setStateToZero, and any other index calls setStateToOne.
 */
package org.sg.support;

import androidx.compose.runtime.MutableIntState;

import com.sg.dalsalix.component.KeyboardVipComponentKt;

import kotlin.jvm.functions.Function0;

public final class KeyboardVipStateGetter implements Function0 {
    public final int index;
    public final MutableIntState state;

    public KeyboardVipStateGetter(MutableIntState mutableIntState, int i) {
        this.index = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return KeyboardVipComponentKt.setStateToZero(this.state);
            default:
                return KeyboardVipComponentKt.setStateToOne(this.state);
        }
    }
}
