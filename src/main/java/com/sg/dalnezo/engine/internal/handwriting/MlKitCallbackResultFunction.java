/*
 * Turns a single result value into a call to one of MlKitHandwritingEngine's forwarding helpers,
 * passing along the token, engine and callback captured at construction. Code 0 casts the value to
 * Void and forwards a download result. Any other code casts it to Boolean and forwards a prepare
 * result.
 */
package com.sg.dalnezo.engine.internal.handwriting;

import com.sg.dalnezo.engine.handwriting.EngineCallback;

import kotlin.jvm.functions.Function1;

// Forwards a download or prepare result to the engine callback.
public final class MlKitCallbackResultFunction implements Function1 {

    public final int operation;

    public final MlKitHandwritingEngine.CallbackToken token;

    public final MlKitHandwritingEngine engine;

    public final EngineCallback callback;

    public MlKitCallbackResultFunction(MlKitHandwritingEngine.CallbackToken token, MlKitHandwritingEngine engine, EngineCallback callback, int operation) {
        this.operation = operation;
        this.token = token;
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {

            case 0:
                return MlKitHandwritingEngine.forwardDownloadResult(this.token, this.engine, this.callback, (Void) obj);
            default:
                // A non-Boolean argument throws ClassCastException before the helper runs; null
                // passes the cast.
                return MlKitHandwritingEngine.forwardPrepareResult(this.token, this.engine, this.callback, (Boolean) obj);
        }
    }
}
