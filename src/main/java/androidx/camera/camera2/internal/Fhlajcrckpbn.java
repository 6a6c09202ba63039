/*
 * Adapter tying one CaptureSession to two callbacks: as a future resolver it passes the completer
 * to a static CaptureSession helper and returns that helper's result, and as a burst capture
 * sequence callback it forwards the session, sequence id and aborted flag to another helper.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Fhlajcrckpbn implements CameraBurstCaptureCallback.CaptureSequenceCallback, CallbackToFutureAdapter.Resolver {
    public final CaptureSession zkhtmruidocr;

    public Fhlajcrckpbn(CaptureSession captureSession) {
        this.zkhtmruidocr = captureSession;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CaptureSession.dpnnewlorvyg(this.zkhtmruidocr, completer);
    }

    @Override // androidx.camera.camera2.internal.CameraBurstCaptureCallback.CaptureSequenceCallback
    public void onCaptureSequenceCompletedOrAborted(CameraCaptureSession session, int sequenceId, boolean aborted) {
        CaptureSession.vkhivoihzizh(this.zkhtmruidocr, session, sequenceId, aborted);
    }
}
