/*
 * Capture result listener that forwards each result, together with a focus metering control, an
 * int and a timeout fixed at construction, to a static FocusMeteringControl helper and returns
 * that helper's boolean.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class Ngraxmumgwnc implements Camera2CameraControlImpl.CaptureResultListener {
    public final FocusMeteringControl zkhtmruidocr;
    public final int dpnnewlorvyg;
    public final long bksbjioczhyw;

    public Ngraxmumgwnc(int i, long timeout, FocusMeteringControl focusMeteringControl) {
        this.zkhtmruidocr = focusMeteringControl;
        this.dpnnewlorvyg = i;
        this.bksbjioczhyw = timeout;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        int i = this.dpnnewlorvyg;
        long timeout = this.bksbjioczhyw;
        // The arguments are reordered, with the control first and the result last.
        return FocusMeteringControl.zkhtmruidocr(this.zkhtmruidocr, i, timeout, totalCaptureResult);
    }
}
