/*
 * Future resolver pairing a zoom control with a zoom state; the tag picks one of two static
 * ZoomControl helpers, each given the control, the state and the completer, and that helper's
 * return value is returned.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Mavrfvxjqsxm implements CallbackToFutureAdapter.Resolver {
    public final ZoomControl dpnnewlorvyg;
    // selects which target attachCompleter() dispatches to
    public final int zkhtmruidocr;
    public final ZoomState bksbjioczhyw;

    public Mavrfvxjqsxm(ZoomControl zoomControl, ZoomState zoomState, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = zoomControl;
        this.bksbjioczhyw = zoomState;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.zkhtmruidocr) {
            case 0:
                return ZoomControl.vkhivoihzizh(this.dpnnewlorvyg, this.bksbjioczhyw, completer);
            // Any non-zero tag, not just 1, lands here.
            default:
                return ZoomControl.bksbjioczhyw(this.dpnnewlorvyg, this.bksbjioczhyw, completer);
        }
    }
}
