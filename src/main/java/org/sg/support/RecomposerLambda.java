/*
 * No-argument function bound to a Recomposer; invoke calls one of two static Recomposer helpers
 * chosen by caseIndex and returns that helper's result.
 */
package org.sg.support;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.functions.Function0;

public final class RecomposerLambda implements Function0 {
    public final int caseIndex;
    public final Recomposer recomposer;

    public RecomposerLambda(Recomposer recomposer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.recomposer = recomposer;
    }

    @Override
    public final Object invoke() {
        switch(this.caseIndex) {
            case 0:
                return Recomposer.xlkotcafzutb(this.recomposer);
            // Every index other than 0, negative ones included, takes this branch.
            default:
                return Recomposer.zkhtmruidocr(this.recomposer);
        }
    }
}
