/*
 * A Consumer that delivers each value into a ProducerScope through the helper its int selector
 * picks: 0 for EmbeddedActivityWindowInfo, 1 for OverlayInfo, and anything else for a List of
 * split info. It is the consumer type that Pqbowljdayob in this package casts to and passes on
 * alongside the controller.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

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
        // The selector must match the type of value delivered, otherwise the cast in the chosen
        // case throws ClassCastException.
        switch (this.zkhtmruidocr) {
            case 0:
                ActivityEmbeddingController$embeddedActivityWindowInfo$1.dpnnewlorvyg(this.dpnnewlorvyg, (EmbeddedActivityWindowInfo) obj);
                return;
            case 1:
                OverlayController$overlayInfo$1.zkhtmruidocr(this.dpnnewlorvyg, (OverlayInfo) obj);
                return;
            default:
                SplitController$splitInfoList$1.dpnnewlorvyg(this.dpnnewlorvyg, (List) obj);
                return;
        }
    }
}
