/*
 * Adapts an AnalyticsCollector into a ValueFunction over a Clock: apply passes the fixed collector
 * and the incoming clock to one of two ExoPlayer.Builder helpers, chosen by kind.
 */
package org.sg.support;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public final class ClockAnalyticsFunction implements ValueFunction {
    public final int kind;
    public final AnalyticsCollector analyticsCollector;

    public ClockAnalyticsFunction(AnalyticsCollector collector, int kind) {
        this.kind = kind;
        this.analyticsCollector = collector;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Clock or the cast throws ClassCastException; kind 0 picks the first
        // helper and any other value picks the second.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.qqooraojkaok(analyticsCollector, (Clock) obj);
            default:
                return ExoPlayer.Builder.szezfxiqjyby(analyticsCollector, (Clock) obj);
        }
    }
}
