/*
 * Holds two captured objects and an index and forwards each one-argument call to one of three
 * helpers. Indices 0 and 1 pair a GraphicsLayer with a LazyLayoutItemAnimation and take an
 * Animatable argument. They go to LazyLayoutItemAnimation$animateAppearance$2 and
 * LazyLayoutItemAnimation$animateDisappearance$1 respectively. Every other index gives a
 * LazySaveableStateHolder, the second object and a DisposableEffectScope to
 * LazySaveableStateHolder.dpnnewlorvyg.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function1;

// The index selects which captured callback is invoked.
public final class Xiwyalylhylv implements Function1 {

    public final int zkhtmruidocr;

    public final Object dpnnewlorvyg;

    public final Object bksbjioczhyw;

    public Xiwyalylhylv(Object first, Object second, int index) {
        this.zkhtmruidocr = index;
        this.dpnnewlorvyg = first;
        this.bksbjioczhyw = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.zkhtmruidocr;
        Object first = this.dpnnewlorvyg;
        Object second = this.bksbjioczhyw;
        switch (index) {
            case 0:
                return LazyLayoutItemAnimation$animateAppearance$2.zkhtmruidocr((GraphicsLayer) first, (LazyLayoutItemAnimation) second, (Animatable) arg);
            case 1:
                return LazyLayoutItemAnimation$animateDisappearance$1.zkhtmruidocr((GraphicsLayer) first, (LazyLayoutItemAnimation) second, (Animatable) arg);
            // Here second is passed without a cast, so it may be any object or null, while first
            // must be a LazySaveableStateHolder.
            default:
                return LazySaveableStateHolder.dpnnewlorvyg((LazySaveableStateHolder) first, second, (DisposableEffectScope) arg);
        }
    }
}
