/*
 * One Function4 serving three targets chosen by switchCase, which is fixed at construction; each
 * call unboxes the four Object arguments to the target's types and forwards them with delegate as
 * the first argument.
 */
package org.sg.support;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;

import com.sg.dalsalix.component.keyboard.HalfHandwritingKeyboardKt;
import com.sg.dalsalix.model.KeyItem;

import kotlin.jvm.functions.Function4;

public final class SwitchingFunction4 implements Function4 {
    public final int switchCase;

    public final Function4 delegate;

    public SwitchingFunction4(Function4 delegate, int switchCase) {
        this.switchCase = switchCase;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.switchCase) {
            // Cases 0 and 1 expect (Integer, FlowLineInfo, Composer, Integer); a null Integer
            // fails on unboxing, and a wrong type throws ClassCastException.
            case 0 :
                return ContextualFlowLayoutKt.bksbjioczhyw(this.delegate, ((Integer) obj).intValue(), (FlowLineInfo) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1 :
                return ContextualFlowLayoutKt.dpnnewlorvyg(this.delegate, ((Integer) obj).intValue(), (FlowLineInfo) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            // Every other switchCase, for example 2 or -1, lands here and expects (Boolean,
            // Offset, Boolean, KeyItem).
            default :
                return HalfHandwritingKeyboardKt.invokeKeyCallback(this.delegate, ((Boolean) obj).booleanValue(), (Offset) obj2, ((Boolean) obj3).booleanValue(), (KeyItem) obj4);
        }
    }
}
