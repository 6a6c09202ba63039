/*
 * Holds one captured object and an index and forwards each one-argument call to one of four static
 * helpers. Indices 0 and 1 pass a DisposableEffectScope argument with a CachedItemContent or a
 * LazyLayoutPinnableItem. Index 2 pairs a SaveableStateRegistry with the raw argument for
 * LazySaveableStateHolder.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

import org.sg.support.AccountRequest;

// The index selects which captured callback is invoked.
public final class Pypomjokawqd implements Function1 {

    public final int zkhtmruidocr;

    public final Object dpnnewlorvyg;

    public Pypomjokawqd(Object captured, int index) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.zkhtmruidocr;
        Object captured = this.dpnnewlorvyg;
        switch (index) {
            case 0:
                return LazyLayoutItemContentFactory.CachedItemContent.dpnnewlorvyg((LazyLayoutItemContentFactory.CachedItemContent) captured, (DisposableEffectScope) arg);
            case 1:
                return LazyLayoutPinnableItemKt.zkhtmruidocr((LazyLayoutPinnableItem) captured, (DisposableEffectScope) arg);
            // Only this branch passes arg without a cast, so any object, including null, reaches
            // the registry helper as is.
            case 2:
                return LazySaveableStateHolder.zkhtmruidocr((SaveableStateRegistry) captured, arg);
            // Any index above 2 ends here, so the captured object must be an AccountRequest and
            // the argument a TraversableNode, handed to
            // PrefetchHandleProvider.HandleAndRequestImpl.zkhtmruidocr.
            default:
                return PrefetchHandleProvider.HandleAndRequestImpl.zkhtmruidocr((AccountRequest) captured, (TraversableNode) arg);
        }
    }
}
