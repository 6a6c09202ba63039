/*
 * Function0 that hands a stored Channel to a scrolling helper each time invoke runs: kind 0 calls
 * the MouseWheelScrollingLogic helper and any other kind calls the TrackpadScrollingLogic helper.
 */
package org.sg.support;

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.TrackpadScrollingLogic;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class ScrollLogicSupplier implements Function0 {
    public final int kind;
    public final Channel channel;

    public ScrollLogicSupplier(Channel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MouseWheelScrollingLogic.dpnnewlorvyg(channel);
            default:
                return TrackpadScrollingLogic.zkhtmruidocr(channel);
        }
    }
}
