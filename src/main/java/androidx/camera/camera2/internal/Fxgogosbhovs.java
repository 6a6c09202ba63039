/*
 * Future resolver with three targets chosen by the tag: the completer and the two stored objects
 * are passed to a static helper on Camera2CameraImpl, Camera2CapturePipeline.Pipeline or its
 * ScreenFlashTask, and the helper's return value is returned.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class Fxgogosbhovs implements CallbackToFutureAdapter.Resolver {
    public final Object bksbjioczhyw;
    // selects which target attachCompleter() dispatches to
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;

    public Fxgogosbhovs(Object obj, Object obj2, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.zkhtmruidocr) {
            case 0:
                return Camera2CameraImpl.szezfxiqjyby((Camera2CameraImpl) this.dpnnewlorvyg, completer, (String) this.bksbjioczhyw);
            case 1:
                return Camera2CapturePipeline.Pipeline.xlkotcafzutb((Camera2CapturePipeline.Pipeline) this.dpnnewlorvyg, (CaptureConfig.Builder) this.bksbjioczhyw, completer);
            // Any tag other than 0 or 1 lands here; the second object must then be an
            // AtomicReference and the first a ScreenFlashTask, or the casts throw.
            default:
                return Camera2CapturePipeline.ScreenFlashTask.cpbsrzqgazci((Camera2CapturePipeline.ScreenFlashTask) this.dpnnewlorvyg, (AtomicReference) this.bksbjioczhyw, completer);
        }
    }
}
