/*
 * Wraps a CoreTextFieldSemanticsModifierNode as a one-argument Kotlin function. The kind code
 * selects which static node helper receives the node and the cast argument: kind 0 takes
 * FillableData, kind 1 a List, and any other kind an AnnotatedString. Each helper returns a
 * boolean, which is boxed and returned as the function's result.
 */
package org.sg.support;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsFunction implements Function1 {
    public final int kind;

    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsFunction(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode,
                                      int i) {
        this.kind = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean xlkotcafzutb;
        switch (this.kind) {
            case 0:
                xlkotcafzutb = CoreTextFieldSemanticsModifierNode.xlkotcafzutb(this.node, (FillableData) obj);
                break;
            case 1:
                xlkotcafzutb = CoreTextFieldSemanticsModifierNode.cgnovddtpurq(this.node, (List) obj);
                break;
            default:
                xlkotcafzutb = CoreTextFieldSemanticsModifierNode.vkhivoihzizh(this.node, (AnnotatedString) obj);
                break;
        }
        return xlkotcafzutb;
    }
}
