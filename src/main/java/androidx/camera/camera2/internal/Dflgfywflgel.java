/*
 * Runnable that passes a zoom control, a zoom state and a future completer to one of two static
 * ZoomControl helpers chosen by the tag.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Dflgfywflgel implements Runnable {
    public final CallbackToFutureAdapter.Completer bksbjioczhyw;
    public final ZoomControl dpnnewlorvyg;
    // selects which target run() dispatches to
    public final int zkhtmruidocr;
    public final ZoomState vkhivoihzizh;

    /**
     * The constructor takes control, completer, state and tag in that order, but both branches of
     * run pass control, state, completer, so the fields are reordered on the way.
     */
    public Dflgfywflgel(ZoomControl zoomControl, CallbackToFutureAdapter.Completer completer, ZoomState zoomState, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = zoomControl;
        this.bksbjioczhyw = completer;
        this.vkhivoihzizh = zoomState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.zkhtmruidocr) {
            case 0:
                CallbackToFutureAdapter.Completer completer = this.bksbjioczhyw;
                ZoomState zoomState = this.vkhivoihzizh;
                ZoomControl.zkhtmruidocr(this.dpnnewlorvyg, zoomState, completer);
                break;
            // Any non-zero tag lands here.
            default:
                CallbackToFutureAdapter.Completer completer2 = this.bksbjioczhyw;
                ZoomState zoomState2 = this.vkhivoihzizh;
                ZoomControl.dpnnewlorvyg(this.dpnnewlorvyg, zoomState2, completer2);
                break;
        }
    }
}
