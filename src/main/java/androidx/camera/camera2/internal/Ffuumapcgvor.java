/*
 * Two-form async step for opening capture sessions: each constructor fixes the tag and fills the
 * four shared fields with its own types, and apply forwards those fields plus the incoming list to
 * the matching static session helper, returning its future.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.sg.support.Blxaknwvgxyo;

public final class Ffuumapcgvor implements AsyncFunction {
    /**
     * Holds a SessionConfig in form 0 and a SessionConfigurationCompat in form 1, so the cast in
     * apply depends on the tag.
     */
    public final Object vkhivoihzizh;
    public final CameraDevice dpnnewlorvyg;
    // selects which target apply() dispatches to
    public final int zkhtmruidocr;
    /**
     * Holds a SynchronizedCaptureSession.Opener in form 0 and a List in form 1.
     */
    public final Object xlkotcafzutb;
    public final Object bksbjioczhyw;

    public Ffuumapcgvor(ProcessingCaptureSession processingCaptureSession, SessionConfig sessionConfig, CameraDevice cameraDevice, SynchronizedCaptureSession.Opener opener) {
        this.zkhtmruidocr = 0;
        this.bksbjioczhyw = processingCaptureSession;
        this.vkhivoihzizh = sessionConfig;
        this.dpnnewlorvyg = cameraDevice;
        this.xlkotcafzutb = opener;
    }

    /**
     * Tag 1 here is the only way to reach the default branch of apply, since the other constructor
     * always sets 0.
     */
    public Ffuumapcgvor(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl, CameraDevice cameraDevice, SessionConfigurationCompat sessionConfigurationCompat, List list) {
        this.zkhtmruidocr = 1;
        this.bksbjioczhyw = synchronizedCaptureSessionImpl;
        this.dpnnewlorvyg = cameraDevice;
        this.vkhivoihzizh = sessionConfigurationCompat;
        this.xlkotcafzutb = list;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final Blxaknwvgxyo apply(Object obj) throws InterruptedException, ExecutionException {
        switch (this.zkhtmruidocr) {
            case 0:
                return ProcessingCaptureSession.vkhivoihzizh((ProcessingCaptureSession) this.bksbjioczhyw, (SessionConfig) this.vkhivoihzizh, this.dpnnewlorvyg, (SynchronizedCaptureSession.Opener) this.xlkotcafzutb, (List) obj);
            default:
                return SynchronizedCaptureSessionImpl.cpbsrzqgazci((SynchronizedCaptureSessionImpl) this.bksbjioczhyw, this.dpnnewlorvyg, (SessionConfigurationCompat) this.vkhivoihzizh, (List) this.xlkotcafzutb, (List) obj);
        }
    }
}
