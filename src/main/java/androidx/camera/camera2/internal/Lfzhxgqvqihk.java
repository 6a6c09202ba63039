/*
 * One object serving two roles: as a capture result checker, the tag picks a static test from
 * Pipeline, ScreenFlashTask or TorchTask, and as a ring buffer removal callback it passes the
 * removed element, cast to ImageProxy, to ZslControlImpl.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

public final class Lfzhxgqvqihk implements Camera2CapturePipeline.ResultListener.Checker, RingBuffer.OnRemoveCallback {
    // selects which check check() performs
    public final int zkhtmruidocr;

    public Lfzhxgqvqihk(int i) {
        this.zkhtmruidocr = i;
    }

    @Override // androidx.camera.camera2.internal.Camera2CapturePipeline.ResultListener.Checker
    public boolean check(TotalCaptureResult result) {
        switch (this.zkhtmruidocr) {
            case 0:
                return Camera2CapturePipeline.Pipeline.bksbjioczhyw(result);
            case 1:
                return Camera2CapturePipeline.ScreenFlashTask.nppcrsdjsipe(result);
            default:
                return Camera2CapturePipeline.TorchTask.bksbjioczhyw(result);
        }
    }

    @Override // androidx.camera.core.internal.utils.RingBuffer.OnRemoveCallback
    public void onRemove(Object obj) {
        ZslControlImpl.dpnnewlorvyg((ImageProxy) obj);
    }
}
