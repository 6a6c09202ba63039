/*
 * Implements FailureListener so that an exception can be routed, with the captured token and
 * callback, to MlKitHandwritingEngine. Code 0 forwards it as a prepare failure, and any other code
 * forwards it as a recognize failure.
 */
package com.sg.dalnezo.engine.internal.handwriting;

import com.sg.dalnezo.engine.handwriting.EngineCallback;

import org.sg.support.FailureListener;

// Forwards a prepare or recognize failure to the engine callback.
public final class MlKitFailureHandler implements FailureListener {

    public final int operation;

    public final MlKitHandwritingEngine.CallbackToken token;

    public final EngineCallback callback;

    public MlKitFailureHandler(MlKitHandwritingEngine.CallbackToken token, EngineCallback callback, int operation) {
        this.operation = operation;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.operation) {

            case 0:
                MlKitHandwritingEngine.forwardPrepareFailure(this.token, this.callback, exception);
                // The return keeps case 0 from falling through into the recognize-failure call
                // below.
                return;
            default:
                MlKitHandwritingEngine.forwardRecognizeFailure(this.token, this.callback, exception);
        }
    }
}
