/*
 * Captures an AppBarMenuState and, when invoked with no arguments, passes it to a static method
 * for the app bar column (kind 0) or the app bar row (any other kind), returning that method's
 * result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class Pqbowljdayob implements Function0 {
    public final int zkhtmruidocr;
    public final AppBarMenuState dpnnewlorvyg;

    public Pqbowljdayob(AppBarMenuState menuState, int kind) {
        this.zkhtmruidocr = kind;
        this.dpnnewlorvyg = menuState;
    }

    @Override
    public final Object invoke() {
        switch (this.zkhtmruidocr) {
            case 0: {
                return AppBarColumnKt$AppBarColumn$2.zkhtmruidocr(this.dpnnewlorvyg);
            }
            default: {
                return AppBarRowKt$AppBarRow$2.zkhtmruidocr(this.dpnnewlorvyg);
            }
        }
    }
}
