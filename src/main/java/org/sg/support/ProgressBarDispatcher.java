/*
 * Pairs a progress bar with a mode as a Runnable, so it can be posted or scheduled and later call
 * one of four static ContentLoadingProgressBar helpers on that bar.
 */
package org.sg.support;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one of the ContentLoadingProgressBar operations, chosen by mode.
 */
public final class ProgressBarDispatcher implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar bar;

    public ProgressBarDispatcher(ContentLoadingProgressBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public void run() {
        // Modes 0, 1 and 2 each pick their own helper, and any other value, negative ones
        // included, falls to the default.
        switch (mode) {
            case 0:
                ContentLoadingProgressBar.vkhivoihzizh(bar);
                return;

            case 1:
                ContentLoadingProgressBar.bksbjioczhyw(bar);
                return;

            case 2:
                ContentLoadingProgressBar.zkhtmruidocr(bar);
                return;

            default:
                ContentLoadingProgressBar.dpnnewlorvyg(bar);
                return;
        }
    }
}
