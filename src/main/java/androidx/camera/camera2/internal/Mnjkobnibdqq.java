/*
 * Runnable dispatching on a tag to one of eight actions across the camera2 session classes, with
 * the one stored object cast to the type each action needs; only the Pipeline case calls an
 * instance method, and the rest call static helpers.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.LinkedHashSet;

public final class Mnjkobnibdqq implements Runnable {
    // selects which target run() dispatches to
    public final int zkhtmruidocr;
    /**
     * Its real type must match the tag, for example a LinkedHashSet for tag 3 and a
     * DeferrableSurface for tag 5, or the cast in run throws ClassCastException.
     */
    public final Object dpnnewlorvyg;

    public Mnjkobnibdqq(Object obj, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.zkhtmruidocr) {
            case 0:
                Camera2CameraImpl.StateCallback.ScheduledReopen.zkhtmruidocr((Camera2CameraImpl.StateCallback.ScheduledReopen) this.dpnnewlorvyg);
                return;
            case 1:
                ((Camera2CapturePipeline.Pipeline) this.dpnnewlorvyg).executePostCapture();
                return;
            case 2:
                CaptureSession.zkhtmruidocr((CaptureSession) this.dpnnewlorvyg);
                return;
            case 3:
                CaptureSessionRepository$1.dpnnewlorvyg((LinkedHashSet) this.dpnnewlorvyg);
                return;
            case 4:
                ProcessingCaptureSession.xlkotcafzutb((ProcessingCaptureSession) this.dpnnewlorvyg);
                return;
            case 5:
                ProcessingCaptureSession.dpnnewlorvyg((DeferrableSurface) this.dpnnewlorvyg);
                return;
            case 6:
                SynchronizedCaptureSessionBaseImpl.xlkotcafzutb((SynchronizedCaptureSessionBaseImpl) this.dpnnewlorvyg);
                return;
            // Tags above 6 and negative ones all land here.
            default:
                SynchronizedCaptureSessionImpl.ynlbxncdqpcq((SynchronizedCaptureSessionImpl) this.dpnnewlorvyg);
                return;
        }
    }
}
