/*
 * A Function0 whose int selector picks which flow helper to call: the one for
 * ActivityEmbeddingController, OverlayController or SplitController. Invoke passes that helper the
 * stored owner and consumer and returns whatever it returns. The owner is held as Object and the
 * consumer as Consumer, so both are cast only when invoke runs.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import kotlin.jvm.functions.Function0;

public final class Pqbowljdayob implements Function0 {
    public final int zkhtmruidocr;
    public final Object dpnnewlorvyg;
    public final Consumer bksbjioczhyw;

    public Pqbowljdayob(Object obj, Consumer consumer, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = consumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.zkhtmruidocr;
        Consumer consumer = this.bksbjioczhyw;
        Object obj = this.dpnnewlorvyg;
        // Selector 0 expects an ActivityEmbeddingController, 1 an OverlayController, and any other
        // value a SplitController. A mismatched owner, or a consumer that is not this package's
        // Xiwyalylhylv, throws ClassCastException.
        switch (i) {
            case 0:
                return ActivityEmbeddingController$embeddedActivityWindowInfo$1.zkhtmruidocr((ActivityEmbeddingController) obj, (Xiwyalylhylv) consumer);
            case 1:
                return OverlayController$overlayInfo$1.dpnnewlorvyg((OverlayController) obj, (Xiwyalylhylv) consumer);
            default:
                return SplitController$splitInfoList$1.zkhtmruidocr((SplitController) obj, (Xiwyalylhylv) consumer);
        }
    }
}
