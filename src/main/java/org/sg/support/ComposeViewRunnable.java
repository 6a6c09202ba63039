/*
 * Runnable bound to one AndroidComposeView that, when run, makes one of four static calls chosen
 * by kind. Kinds 0 and 1 use the class's own methods, and kind 2 and the default branch use its
 * companion's methods.
 */
package org.sg.support;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewRunnable implements Runnable {

    public final int kind;
    public final AndroidComposeView view;

    public ComposeViewRunnable(AndroidComposeView androidComposeView, int i) {
        this.kind = i;
        this.view = androidComposeView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AndroidComposeView.dpnnewlorvyg(this.view);
                return;
            case 1:
                AndroidComposeView.bksbjioczhyw(this.view);
                return;
            case 2:
                AndroidComposeView.Companion.dpnnewlorvyg(this.view);
                return;
            // Any kind other than 0, 1 or 2, negatives included, lands here.
            default:
                AndroidComposeView.Companion.bksbjioczhyw(this.view);
                return;
        }
    }
}
