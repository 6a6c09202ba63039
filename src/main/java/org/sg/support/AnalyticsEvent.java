/*
 * Packages an event time, window index and enabled flag as a ListenerSet.Event, so each registered
 * AnalyticsListener receives the same three values through a DefaultAnalyticsCollector static
 * helper. The eventType chosen at construction selects that helper: 0 and 1 each have their own,
 * and any other value takes the default branch.
 */
package org.sg.support;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final boolean enabled;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, boolean enabled, int windowIndex, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.enabled = enabled;
        this.windowIndex = windowIndex;
    }

    /**
     * Fixes eventType at 1. Here windowIndex comes before enabled, the reverse of the
     * four-argument constructor, so mixing up the two call forms won't be caught by the types.
     */
    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int windowIndex, boolean enabled) {
        this.eventType = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object object) {
        // Each branch casts the listener itself, so an object that isn't an AnalyticsListener
        // throws ClassCastException. For example, eventType 5 uses ibeuisaghtrp.
        switch (this.eventType) {
            default: {
                int index = this.windowIndex;
                AnalyticsListener analyticsListener = (AnalyticsListener)object;
                DefaultAnalyticsCollector.ibeuisaghtrp(this.eventTime, index, this.enabled, analyticsListener);
                break;
            }
            case 1: {
                boolean isEnabled = this.enabled;
                AnalyticsListener analyticsListener = (AnalyticsListener)object;
                DefaultAnalyticsCollector.cdhjtsrzbfbi(this.eventTime, this.windowIndex, isEnabled, analyticsListener);
                break;
            }
            case 0: {
                int index = this.windowIndex;
                AnalyticsListener analyticsListener = (AnalyticsListener)object;
                DefaultAnalyticsCollector.mffmvnjnuaqx(this.eventTime, index, this.enabled, analyticsListener);
            }
        }
    }
}
