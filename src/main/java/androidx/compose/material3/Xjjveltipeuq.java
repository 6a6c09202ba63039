/*
 * Adapts a DrawerState into a FloatProducer. Its no-argument invoke returns a float computed by
 * either the dismissible or the modal drawer sheet helper.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

/* Shared lambda class; zkhtmruidocr selects which body invoke runs. */
public final class Xjjveltipeuq implements FloatProducer {
    public final int zkhtmruidocr;
    public final DrawerState dpnnewlorvyg;

    public Xjjveltipeuq(DrawerState drawerState, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = drawerState;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        // invoke takes no argument, so the selector alone decides which sheet helper computes the
        // value on each call.
        switch (this.zkhtmruidocr) {
            case 0:
                return NavigationDrawerKt$DismissibleDrawerSheet$2.zkhtmruidocr(this.dpnnewlorvyg);
            default:
                // All selectors other than 0 use the modal sheet helper.
                return NavigationDrawerKt$ModalDrawerSheet$2.zkhtmruidocr(this.dpnnewlorvyg);
        }
    }
}
