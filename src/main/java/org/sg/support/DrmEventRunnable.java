/*
 * Packages a DRM event delivery as a Runnable so it can be run later. It holds an EventDispatcher
 * and a listener, and on run it passes both to one of four static EventDispatcher methods chosen
 * by selector.
 */
package org.sg.support;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher;

/** Delivers one of several DRM session events to a listener, picked by {@code selector}. */
public final class DrmEventRunnable implements Runnable {
    public final int selector;
    public final EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventRunnable(EventDispatcher dispatcher, DrmSessionEventListener listener, int selector) {
        this.selector = selector;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Selectors 0, 1 and 2 pick fixed methods; any other value runs dpnnewlorvyg.
        switch (selector) {
            case 0:
                EventDispatcher.ajkncjadkmkb(this.dispatcher, this.listener);
                break;
            case 1:
                EventDispatcher.zkhtmruidocr(this.dispatcher, this.listener);
                break;
            case 2:
                EventDispatcher.vkhivoihzizh(this.dispatcher, this.listener);
                break;
            default:
                EventDispatcher.dpnnewlorvyg(this.dispatcher, this.listener);
        }
    }
}
