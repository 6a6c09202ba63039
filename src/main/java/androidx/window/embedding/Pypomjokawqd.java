/*
 * Wraps a SplitRule and a Context as a Function1 over WindowMetrics. Invoke hands all three to
 * EmbeddingAdapter.VendorApiLevel1Impl.xlkotcafzutb and returns its result unchanged.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class Pypomjokawqd implements Function1 {
    public final SplitRule zkhtmruidocr;
    public final Context dpnnewlorvyg;

    /**
     * The constructor takes the Context first but stores it in the second field.
     */
    public Pypomjokawqd(Context context, SplitRule splitRule) {
        this.zkhtmruidocr = splitRule;
        this.dpnnewlorvyg = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EmbeddingAdapter.VendorApiLevel1Impl.xlkotcafzutb(this.zkhtmruidocr, this.dpnnewlorvyg, (WindowMetrics) obj);
    }
}
