package androidx.activity;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards layout changes of the tracked view to the PiP hint flow.
 */
public final class Pqbowljdayob implements View.OnLayoutChangeListener {
    public final ProducerScope zkhtmruidocr;

    public Pqbowljdayob(ProducerScope producerScope) {
        this.zkhtmruidocr = producerScope;
    }

    /**
     * The changed view and all eight new and old bounds are passed on unchanged, in the order the
     * platform supplies them.
     */
    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        PipHintTrackerKt$trackPipAnimationHintView$flow$1.zkhtmruidocr(this.zkhtmruidocr, view, i, i2, i3, i4, i5, i6, i7, i8);
    }
}
