/*
 * Routes one-argument callbacks from a voice input session to static handlers, passing along the
 * service and session id captured at construction. Kind 0 forwards a String partial result, and
 * any other kind forwards a Float volume, unboxed to float.
 */
package com.sg.dalsalix;

import kotlin.jvm.functions.Function1;

public final class VoiceInputCallback implements Function1 {
    public final int kind;
    public final IMEService service;
    public final long sessionId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type must match the kind: a non-String for kind 0, or a non-Float
        // otherwise, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return IMEService$startVoiceInput$1$1$1.onPartialResult$lambda$0(this.service, this.sessionId, (String) obj);
            default:
                return IMEService$startVoiceInput$1$1$1.onVolumeChanged$lambda$1(this.service, this.sessionId, ((Float) obj).floatValue());
        }
    }

    public VoiceInputCallback(IMEService service, long sessionId, int kind) {
        this.kind = kind;
        this.service = service;
        this.sessionId = sessionId;
    }
}
