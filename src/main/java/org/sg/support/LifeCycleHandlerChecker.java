/*
 * Decides whether a channel wants its lifecycle handled, based on its init config.
 */
package org.sg.support;

public final class LifeCycleHandlerChecker implements ChannelFilter {
    @Override
    public boolean handlesLifeCycle(Channel channel) {
        // A missing config counts as false, so only a present config with the flag set returns
        // true.
        return (channel.getInitConfig() == null || !channel.getInitConfig().isHandleLifeCycle()) ? false : true;
    }
}
