/*
 * Chains one step of a camera future pipeline: the tag picks which static helper receives the
 * input together with the two stored objects, and that helper's future is returned as is.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import java.util.List;

import org.sg.support.Blxaknwvgxyo;

public final class Bkbjtykadron implements AsyncFunction {
    // selects which target apply() dispatches to
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;
    public final Object bksbjioczhyw;

    public Bkbjtykadron(Object obj, Object obj2, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = obj2;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final Blxaknwvgxyo apply(Object obj) {
        // The stored objects are untyped, so the caller must pair each tag with matching types;
        // for example, tag 1 needs a ScreenFlashTask and a future, or the cast throws
        // ClassCastException.
        switch (this.zkhtmruidocr) {
            case 0:
                return Camera2CameraImpl.nppcrsdjsipe((CaptureSession) this.dpnnewlorvyg, (ImmediateSurface) this.bksbjioczhyw, (Void) obj);
            case 1:
                return Camera2CapturePipeline.ScreenFlashTask.ayrnsvwfqsbm((Camera2CapturePipeline.ScreenFlashTask) this.dpnnewlorvyg, (Blxaknwvgxyo) this.bksbjioczhyw, obj);
            default:
                return SynchronizedCaptureSessionBaseImpl.vkhivoihzizh((SynchronizedCaptureSessionBaseImpl) this.dpnnewlorvyg, (List) this.bksbjioczhyw, (List) obj);
        }
    }
}
