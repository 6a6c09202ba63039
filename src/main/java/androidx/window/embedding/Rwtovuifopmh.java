/*
 * A Function2 over a captured Set whose int selector picks one of two pair checks in
 * EmbeddingAdapter.VendorApiLevel1Impl. One check takes an Activity with an Intent, the other two
 * Activities, and the boolean result is returned boxed.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class Rwtovuifopmh implements Function2 {
    public final int zkhtmruidocr;
    public final Set dpnnewlorvyg;

    public Rwtovuifopmh(Set set, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = set;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.zkhtmruidocr) {
            case 0:
                return Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.dpnnewlorvyg(this.dpnnewlorvyg, (Activity) obj, (Intent) obj2));
            // Every selector except 0 lands here, so the second argument must then be an Activity
            // or the cast throws.
            default:
                return Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.vkhivoihzizh(this.dpnnewlorvyg, (Activity) obj, (Activity) obj2));
        }
    }
}
