/*
 * Async step bound to one capture pipeline task: the tag picks a static helper, either one of two
 * on TorchTask that take a Void input or one on Pipeline that takes a Boolean, and that helper's
 * future is returned.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import org.sg.support.Blxaknwvgxyo;

public final class Lpuxlheythhx implements AsyncFunction {
    // selects which target apply() dispatches to
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;

    public Lpuxlheythhx(Object obj, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final Blxaknwvgxyo apply(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return Camera2CapturePipeline.TorchTask.zkhtmruidocr((Camera2CapturePipeline.TorchTask) this.dpnnewlorvyg, (Void) obj);
            case 1:
                return Camera2CapturePipeline.TorchTask.xlkotcafzutb((Camera2CapturePipeline.TorchTask) this.dpnnewlorvyg, (Void) obj);
            // Tags other than 0 and 1 reach here and need a stored Pipeline and a Boolean input,
            // or the casts throw.
            default:
                return Camera2CapturePipeline.Pipeline.vkhivoihzizh((Camera2CapturePipeline.Pipeline) this.dpnnewlorvyg, (Boolean) obj);
        }
    }
}
