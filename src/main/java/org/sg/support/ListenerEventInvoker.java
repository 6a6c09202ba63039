/*
 * Carries one analytics event to each listener of a ListenerSet. Both constructors fill the same
 * three values; only the parameter order differs, and that order alone sets the mode. invoke casts
 * the target to AnalyticsListener and hands the stored event time, window index and position to
 * one of two DefaultAnalyticsCollector helpers.
 */
package org.sg.support;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class ListenerEventInvoker implements ListenerSet.Event {

    public final int mode;

    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;

    public ListenerEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
        this.mode = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /**
     * Swapping the long and int parameters is what selects mode 1 over mode 0.
     */
    public ListenerEventInvoker(AnalyticsListener.EventTime eventTime, long positionMs, int windowIndex) {
        this.mode = 1;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object target) {
        // Both branches pass identical arguments in identical order; mode only picks lehoogoagulq
        // or vabzvogroafe. A target that is not an AnalyticsListener throws ClassCastException.
        switch (mode) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) target;

                DefaultAnalyticsCollector.lehoogoagulq(
                        eventTime,
                        windowIndex,
                        positionMs,
                        listener
                );
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) target;

                DefaultAnalyticsCollector.vabzvogroafe(
                        eventTime,
                        windowIndex,
                        positionMs,
                        listener
                );
                return;
            }
        }
    }
}
