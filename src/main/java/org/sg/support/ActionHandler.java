/*
 * Wraps a callback and a label as a single Function1 whose target depends on the switchId fixed at
 * construction. With switchId 0 the argument is cast to Integer and passed, with the callback and
 * label, to OcrFlowComponentsKt.invokeSpeakTextCallback. Any other id casts the argument to
 * KeyboardActionScope and forwards to a SearchBarDefaults helper.
 */
package org.sg.support;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SearchBarDefaults;

import com.sg.brinelor.impl.ocr.OcrFlowComponentsKt;

import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int switchId;
    public final Function1 callback;
    public final String label;

    public ActionHandler(Function1 function1, String label, int switchId) {
        this.switchId = switchId;
        this.callback = function1;
        this.label = label;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.switchId) {
            default: {
                Function1 function1 = this.callback;
                String text = this.label;
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope)argument;
                return SearchBarDefaults.vkhivoihzizh(function1, text, keyboardActionScope);
            }
            // Case 0 has no body and leaves the switch, so id 0 reaches the Integer path below; a
            // null argument there throws NullPointerException on unboxing.
            case 0: 
        }
        Function1 function1 = this.callback;
        String text = this.label;
        int index = (Integer)argument;
        return OcrFlowComponentsKt.invokeSpeakTextCallback(function1, text, index);
    }
}
