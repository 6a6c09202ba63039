/*
 * Forwards a recognition result through one fixed path, with no operation code. It captures the
 * token, engine, writing context, callback and a timestamp, and on invoke hands them, with the
 * RecognitionResult, to MlKitHandwritingEngine.forwardRecognizeResult.
 */
package com.sg.dalnezo.engine.internal.handwriting;

import com.sg.dalnezo.engine.handwriting.EngineCallback;
import com.sg.dalnezo.engine.handwriting.WritingContext;

import kotlin.jvm.functions.Function1;

import org.sg.support.RecognitionResult;

// Forwards a recognition result, with its writing context and start time, to the engine.
public final class MlKitRecognitionFunction implements Function1 {

    public final MlKitHandwritingEngine.CallbackToken token;

    public final MlKitHandwritingEngine engine;

    public final WritingContext context;

    public final EngineCallback callback;

    /**
     * Supplied by the creator and reused unchanged on every invoke, so it does not reflect when
     * invoke itself runs.
     */
    public final long timestamp;

    public MlKitRecognitionFunction(MlKitHandwritingEngine.CallbackToken token, MlKitHandwritingEngine engine, WritingContext context, EngineCallback callback, long timestamp) {
        this.token = token;
        this.engine = engine;
        this.context = context;
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to RecognitionResult, so any other type throws ClassCastException.
        return MlKitHandwritingEngine.forwardRecognizeResult(this.token, this.engine, this.context, this.callback, this.timestamp, (RecognitionResult) obj);
    }
}
