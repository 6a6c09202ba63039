/*
 * A Consumer of WindowLayoutInfo that forwards each value with its ProducerScope to a dpnnewlorvyg
 * helper. Selector 0 goes to WindowInfoTrackerImpl$windowLayoutInfo$1 and any other selector to
 * $windowLayoutInfo$2.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class Xiwyalylhylv implements Consumer {
    public final int zkhtmruidocr;
    public final ProducerScope dpnnewlorvyg;

    public Xiwyalylhylv(ProducerScope producerScope, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Both cases take the same value type; only the receiving helper differs.
        switch (this.zkhtmruidocr) {
            case 0:
                WindowInfoTrackerImpl$windowLayoutInfo$1.dpnnewlorvyg(this.dpnnewlorvyg, (WindowLayoutInfo) obj);
                return;
            default:
                WindowInfoTrackerImpl$windowLayoutInfo$2.dpnnewlorvyg(this.dpnnewlorvyg, (WindowLayoutInfo) obj);
                return;
        }
    }
}
