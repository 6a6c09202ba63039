/*
 * A Function0 that pairs a WindowInfoTrackerImpl with a consumer. Invoke calls the zkhtmruidocr
 * helper of WindowInfoTrackerImpl$windowLayoutInfo$1 for selector 0, or of $windowLayoutInfo$2 for
 * any other selector, and returns its result.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import kotlin.jvm.functions.Function0;

public final class Pqbowljdayob implements Function0 {
    public final int zkhtmruidocr;
    public final WindowInfoTrackerImpl dpnnewlorvyg;
    public final Consumer bksbjioczhyw;

    public Pqbowljdayob(WindowInfoTrackerImpl windowInfoTrackerImpl, Consumer consumer, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = windowInfoTrackerImpl;
        this.bksbjioczhyw = consumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0:
                // The stored Consumer must be this package's Xiwyalylhylv, because it is cast to
                // that type before the call.
                return WindowInfoTrackerImpl$windowLayoutInfo$1.zkhtmruidocr(this.dpnnewlorvyg, (Xiwyalylhylv) this.bksbjioczhyw);
            default:
                return WindowInfoTrackerImpl$windowLayoutInfo$2.zkhtmruidocr(this.dpnnewlorvyg, (Xiwyalylhylv) this.bksbjioczhyw);
        }
    }
}
