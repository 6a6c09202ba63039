/*
 * Future resolver bound to one focus metering control; the tag selects which of two static
 * FocusMeteringControl helpers receives the control and the completer, and that helper's result is
 * returned.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Itotdsfevtcd implements CallbackToFutureAdapter.Resolver {
    public final FocusMeteringControl dpnnewlorvyg;
    // selects which target attachCompleter() dispatches to
    public final int zkhtmruidocr;

    public Itotdsfevtcd(FocusMeteringControl focusMeteringControl, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = focusMeteringControl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.zkhtmruidocr) {
            case 0:
                return FocusMeteringControl.oiaqqwqmhbsw(this.dpnnewlorvyg, completer);
            // Every non-zero tag takes this path.
            default:
                return FocusMeteringControl.nppcrsdjsipe(this.dpnnewlorvyg, completer);
        }
    }
}
