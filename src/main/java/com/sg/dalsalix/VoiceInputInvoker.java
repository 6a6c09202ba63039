/*
 * Routes no-argument voice session events to static handlers, with the service and session id
 * fixed at construction. Kind 0 reports the recognizer starting, and every other kind value
 * reports it stopping.
 */
package com.sg.dalsalix;

import kotlin.jvm.functions.Function0;

public final class VoiceInputInvoker implements Function0 {
    public final int kind;
    public final IMEService service;
    public final long sessionId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, not just 1, takes the stop path.
        switch (this.kind) {
            case 0:
                return IMEService$startVoiceInput$1$1$1.onRecognizerStarted$lambda$2(this.service, this.sessionId);
            default:
                return IMEService$startVoiceInput$1$1$1.onRecognizerStopped$lambda$3(this.service, this.sessionId);
        }
    }

    public VoiceInputInvoker(IMEService service, long sessionId, int kind) {
        this.kind = kind;
        this.service = service;
        this.sessionId = sessionId;
    }
}
