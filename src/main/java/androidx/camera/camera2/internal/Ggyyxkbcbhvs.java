/*
 * Future resolver that gives a focus metering control, an action and a long value, all fixed at
 * construction, to a static FocusMeteringControl helper along with the completer, returning the
 * helper's result.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Ggyyxkbcbhvs implements CallbackToFutureAdapter.Resolver {
    public final FocusMeteringAction dpnnewlorvyg;
    public final FocusMeteringControl zkhtmruidocr;
    public final long bksbjioczhyw;

    public Ggyyxkbcbhvs(FocusMeteringControl focusMeteringControl, FocusMeteringAction focusMeteringAction, long j) {
        this.zkhtmruidocr = focusMeteringControl;
        this.dpnnewlorvyg = focusMeteringAction;
        this.bksbjioczhyw = j;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        FocusMeteringAction focusMeteringAction = this.dpnnewlorvyg;
        // The helper takes the long first, ahead of the control and the action.
        return FocusMeteringControl.bksbjioczhyw(this.bksbjioczhyw, this.zkhtmruidocr, focusMeteringAction, completer);
    }
}
