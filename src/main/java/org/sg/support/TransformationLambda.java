/*
 * Implements CodepointTransformation by forwarding each (i, i2) pair to a helper chosen by kind.
 * Kind 0 reads from a captured State, and any other kind from a captured
 * SecureTextFieldController.
 */
package org.sg.support;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class TransformationLambda implements CodepointTransformation {

    public final int kind;
    public final Object source;

    /**
     * The type argument becomes kind, so the source's runtime type must match it or transform
     * throws ClassCastException.
     */
    public TransformationLambda(Object source, int type) {
        this.kind = type;
        this.source = source;
    }

    @Override
    public final int transform(int i, int i2) {
        int type = this.kind;
        switch (type) {
            case 0:
                return BasicSecureTextFieldKt.cpbsrzqgazci((State) this.source, i, i2);
            default:
                return SecureTextFieldController.dpnnewlorvyg((SecureTextFieldController) this.source, i, i2);
        }
    }
}
