/*
 * Routes a view click to one of four static handlers on class b, passing the holder, the captured
 * item and the clicked view.
 */
package org.sg.support;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final com.qiyukf.unicorn.ui.viewholder.b holder;
    public final com.qiyukf.unicorn.g.a.d.c.a_2 item;
    public ViewClickListener(com.qiyukf.unicorn.ui.viewholder.b holder, com.qiyukf.unicorn.g.a.d.c.a_2 item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Kinds 0, 1 and 2 each pick their own handler. Every other value, negatives included,
        // uses the last handler.
        switch (kind) {
            case 0:
                // Each case returns at once, so a click runs only one handler.
                com.qiyukf.unicorn.ui.viewholder.b.cpbsrzqgazci(this.holder, this.item, view);
                return;
            case 1:
                com.qiyukf.unicorn.ui.viewholder.b.bksbjioczhyw(this.holder, this.item, view);
                return;
            case 2:
                com.qiyukf.unicorn.ui.viewholder.b.xlkotcafzutb(this.holder, this.item, view);
                return;
            default:
                com.qiyukf.unicorn.ui.viewholder.b.ynlbxncdqpcq(this.holder, this.item, view);
        }
    }
}
