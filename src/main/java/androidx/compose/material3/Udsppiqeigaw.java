/*
 * Wraps one ModalWideNavigationRailDialogWrapper so that a single Function1 can forward it in one
 * of two ways. It goes either with an OnBackPressedCallback to the wrapper's own static helper, or
 * with a DisposableEffectScope to a WideNavigationRail_androidKt helper.
 */
package androidx.compose.material3;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Udsppiqeigaw implements Function1 {
    public final int zkhtmruidocr;
    public final ModalWideNavigationRailDialogWrapper dpnnewlorvyg;

    /**
     * The wrapper comes first and the selector second. The wrapper is the only captured value both
     * branches use.
     */
    public Udsppiqeigaw(ModalWideNavigationRailDialogWrapper modalWideNavigationRailDialogWrapper, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = modalWideNavigationRailDialogWrapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.zkhtmruidocr) {
            case 0:
                return ModalWideNavigationRailDialogWrapper.dpnnewlorvyg(this.dpnnewlorvyg, (OnBackPressedCallback) obj);
            default:
                // Any selector other than 0 expects a DisposableEffectScope argument.
                return WideNavigationRail_androidKt.dpnnewlorvyg(this.dpnnewlorvyg, (DisposableEffectScope) obj);
        }
    }
}
