/*
 * Menu-item click listener that routes a click to one of two handlers, chosen by variant, and
 * returns their boolean result. Variant 0 passes the held TextContextMenuItem and
 * TextActionModeCallbackImpl, with the clicked MenuItem, to that callback's handler. Any other
 * value passes a Context and a TextClassification to TextToolbarHelperApi28. Android uses the
 * returned boolean to tell whether the click was consumed.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;

public final class Xiwyalylhylv implements MenuItem.OnMenuItemClickListener {
    // Selects which listener body onMenuItemClick runs.
    public final int zkhtmruidocr;
    /**
     * Holds a TextContextMenuItem for variant 0 and a Context otherwise.
     */
    public final Object dpnnewlorvyg;
    public final Object bksbjioczhyw;

    public Xiwyalylhylv(Object obj, Object obj2, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = obj;
        this.bksbjioczhyw = obj2;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.zkhtmruidocr) {
            case 0:
                return AndroidTextContextMenuToolbarProvider.TextActionModeCallbackImpl.zkhtmruidocr((TextContextMenuItem) this.dpnnewlorvyg, (AndroidTextContextMenuToolbarProvider.TextActionModeCallbackImpl) this.bksbjioczhyw, menuItem);
            default:
                return TextToolbarHelperApi28.dpnnewlorvyg((Context) this.dpnnewlorvyg, (TextClassification) this.bksbjioczhyw, menuItem);
        }
    }
}
