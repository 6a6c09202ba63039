/*
 * Holds a producer scope and a view, and on every scroll change of the view tree passes both to a
 * static helper so the event reaches that scope's flow.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards scroll changes of the tracked view to the PiP hint flow.
 */
public final class Pmmyxljrtyzp implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope zkhtmruidocr;
    public final View dpnnewlorvyg;

    public Pmmyxljrtyzp(ProducerScope producerScope, View view) {
        this.zkhtmruidocr = producerScope;
        this.dpnnewlorvyg = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        PipHintTrackerKt$trackPipAnimationHintView$flow$1.bksbjioczhyw(this.zkhtmruidocr, this.dpnnewlorvyg);
    }
}
