/*
 * Runnable that passes a held IntConsumer and int to Api34LegacyPerformHandwritingGestureImpl for
 * variant 0, or to Api34PerformHandwritingGestureImpl otherwise. run returns nothing, so any
 * result has to come back through the consumer.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class Pypomjokawqd implements Runnable {
    // Selects which lambda body run executes.
    public final int zkhtmruidocr;
    public final IntConsumer dpnnewlorvyg;
    /**
     * Fixed at construction and passed unchanged on every run.
     */
    public final int bksbjioczhyw;

    public Pypomjokawqd(IntConsumer intConsumer, int i, int i2) {
        this.zkhtmruidocr = i2;
        this.dpnnewlorvyg = intConsumer;
        this.bksbjioczhyw = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.zkhtmruidocr) {
            case 0:
                Api34LegacyPerformHandwritingGestureImpl.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw);
                break;
            default:
                Api34PerformHandwritingGestureImpl.zkhtmruidocr(this.dpnnewlorvyg, this.bksbjioczhyw);
                break;
        }
    }
}
