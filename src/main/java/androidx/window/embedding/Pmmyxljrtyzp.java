/*
 * One Function1 class serves two predicates over a captured Set, and the int given at construction
 * picks which one. Invoke tests either an Intent or an Activity against the set through
 * EmbeddingAdapter.VendorApiLevel1Impl and boxes the boolean result.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class Pmmyxljrtyzp implements Function1 {
    public final int zkhtmruidocr;
    public final Set dpnnewlorvyg;

    public Pmmyxljrtyzp(Set set, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.zkhtmruidocr(this.dpnnewlorvyg, (Intent) obj));
            // Every selector other than 0 takes this Activity path, not just 1, so passing an
            // Intent here fails the cast.
            default:
                return Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.bksbjioczhyw(this.dpnnewlorvyg, (Activity) obj));
        }
    }
}
