/*
 * Runnable passing a boolean flag and a future completer to a static FocusMeteringControl or
 * TorchControl helper; the constructor used sets the tag that decides which.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Fsmalbbeqafv implements Runnable {
    public final CallbackToFutureAdapter.Completer dpnnewlorvyg;
    public final Object vkhivoihzizh;
    public final boolean bksbjioczhyw;
    // selects which target run() dispatches to
    public final int zkhtmruidocr;

    /**
     * The two constructors differ only in parameter order (completer before flag here, after it in
     * the other), which is how overload resolution picks tag 1 or tag 0.
     */
    public Fsmalbbeqafv(TorchControl torchControl, CallbackToFutureAdapter.Completer completer, boolean enabled) {
        this.zkhtmruidocr = 1;
        this.vkhivoihzizh = torchControl;
        this.dpnnewlorvyg = completer;
        this.bksbjioczhyw = enabled;
    }

    public Fsmalbbeqafv(FocusMeteringControl focusMeteringControl, boolean enabled, CallbackToFutureAdapter.Completer completer) {
        this.zkhtmruidocr = 0;
        this.vkhivoihzizh = focusMeteringControl;
        this.bksbjioczhyw = enabled;
        this.dpnnewlorvyg = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.zkhtmruidocr) {
            case 0:
                FocusMeteringControl.dpnnewlorvyg((FocusMeteringControl) this.vkhivoihzizh, this.bksbjioczhyw, this.dpnnewlorvyg);
                return;
            // Only the TorchControl constructor sets a non-zero tag, so the cast here matches.
            default:
                TorchControl.bksbjioczhyw((TorchControl) this.vkhivoihzizh, this.dpnnewlorvyg, this.bksbjioczhyw);
                return;
        }
    }
}
