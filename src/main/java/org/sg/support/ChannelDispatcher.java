/*
 * Scans the fixed array Channel2.ALL in order to look channels up by name, register them, test
 * filters and deliver data to each channel a filter accepts. Delivery always hands each receiver
 * its own clone, never the caller's object. The three static filters are shared, reassignable
 * defaults that callers pass in as predicates; no method here reads them.
 */
package org.sg.support;

import android.text.TextUtils;

/**
 * 频道管理器：按频道分发数据，支持按过滤器筛选接收的频道
 */
public abstract class ChannelDispatcher {

    public static ChannelFilter defaultFilter = new AllChannelsFilter();
    public static ChannelFilter secondFilter = new LifeCycleHandlerChecker();
    public static ChannelFilter thirdFilter = new SkipChannelFilter();

    /**
     * First match wins, so a duplicate channel later in the array is never returned; null or empty
     * input gives null without scanning.
     */
    public static Channel2 findChannel(String channel) {
        if (TextUtils.isEmpty(channel))
            return null;
        Channel2[] array = Channel2.ALL;
        for (Channel2 ch : array) {
            if (channel.equals(ch.channel))
                return ch;
        }
        return null;
    }

    /**
     * Identity check: only the default singleton keeps the bare name; any other AppInfo gets name,
     * "_" and its app id.
     */
    public static String appScopedName(AppInfo info, String name) {
        if (DefaultAppInfo.getInstance() == info)
            return name;
        return StringUtil.builderOf(name, "_").append(info.getAppId()).toString();
    }

    public static void registerAll(ChannelRegistry center) {
        Channel2[] creations = Channel2.ALL;
        int count = creations.length;
        Channel2 registration;
        for (int slot = 0; slot < count; slot++) {
            registration = creations[slot];
            center.register(registration);
        }
    }

    /**
     * Stops at the first accepted channel; false when none is accepted or the array is empty.
     */
    public static boolean anyMatches(ChannelFilter predicate) {
        Channel2[] channels = Channel2.ALL;
        int total = channels.length;
        int slot = 0;
        while (slot < total) {
            Channel2 channel = channels[slot];
            if (predicate.accepts(channel))
                return true;
            ++slot;
        }
        return false;
    }

    /**
     * No filter here: each channel gets a fresh shallow copy of the array, so entries one channel
     * rewrites do not reach the next channel or the caller.
     */
    public static void broadcast(String[] initializers) {
        Channel2[] channels = Channel2.ALL;
        int total = channels.length;
        int slot = 0;
        while (slot < total) {
            Channel2 channel = channels[slot];
            String[] snapshot = initializers.clone();
            channel.receive(snapshot);
            ++slot;
        }
    }

    /**
     * When no channel is accepted the supplier is never called; the supplied packet itself never
     * reaches a channel, only its clones do.
     */
    public static void dispatchSupplied(PacketSupplier supplier, ChannelFilter predicate) {
        Channel2[] channels = Channel2.ALL;
        int total = channels.length;
        int slot = 0;
        Packet dispatch = null;
        while (slot < total) {
            Channel2 channel = channels[slot];
            if (predicate.accepts(channel)) {
                // the packet is created only once, on the first matching channel
                if (dispatch == null) {
                    dispatch = supplier.get();
                }
                Packet dupe = dispatch.clone();
                channel.receive(dupe);
            }
            ++slot;
        }
    }

    public static void dispatchCopy(Packet packet, ChannelFilter predicate) {
        Channel2[] channels = Channel2.ALL;
        int total = channels.length;
        int slot = 0;
        while (slot < total) {
            Channel2 channel = channels[slot];
            if (predicate.accepts(channel)) {
                Packet dupe = packet.clone();
                channel.receive(dupe);
            }
            ++slot;
        }
    }

    /**
     * Same matching as findChannel, reporting only whether a match exists; null or empty gives
     * false.
     */
    public static boolean containsChannel(String channel) {
        if (TextUtils.isEmpty(channel))
            return false;
        Channel2[] array = Channel2.ALL;
        for (Channel2 ch : array) {
            if (channel.equals(ch.channel))
                return true;
        }
        return false;
    }
}
