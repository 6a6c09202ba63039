/*
 * Holds two captured objects and an index and acts as a two-argument composable function taking a
 * Composer and an Integer. Index 0 goes through LazyLayoutItemContentFactory.CachedItemContent
 * with a factory and a cached item. Any other index passes a Function3 and a
 * LazySaveableStateHolder to LazySaveableStateHolderKt.dpnnewlorvyg.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The index selects which captured composable content is invoked.
public final class Pmmyxljrtyzp implements Function2 {

    public final int zkhtmruidocr;

    public final Object dpnnewlorvyg;

    public final Object bksbjioczhyw;

    /**
     * Order matters: branch 0 reads first as the factory and second as the cached content, while
     * the default branch reads first as a Function3 and second as the holder.
     */
    public Pmmyxljrtyzp(Object first, Object second, int index) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = first;
        this.bksbjioczhyw = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.zkhtmruidocr) {
            case 0:
                return LazyLayoutItemContentFactory.CachedItemContent.zkhtmruidocr((LazyLayoutItemContentFactory) this.dpnnewlorvyg, (LazyLayoutItemContentFactory.CachedItemContent) this.bksbjioczhyw, (Composer) arg1, (Integer) arg2);
            default:
                return LazySaveableStateHolderKt.dpnnewlorvyg((Function3) this.dpnnewlorvyg, (LazySaveableStateHolder) this.bksbjioczhyw, (Composer) arg1, (Integer) arg2);
        }
    }
}
