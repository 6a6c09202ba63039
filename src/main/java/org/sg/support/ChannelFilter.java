/*
 * Reports a channel as skipped unless it has an init config with page meta annotation enabled; a
 * null config means skip.
 */
package org.sg.support;

public final class ChannelFilter implements ChannelSkipRule {
    @Override // ChannelSkipRule
    public boolean shouldSkip(Channel2 channel) {
        return !(channel.getInitConfig() != null && channel.getInitConfig().isPageMetaAnnotationEnable());
    }
}
