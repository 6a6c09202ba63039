package org.sg.support;

import android.content.Context;

/**
 * Stand-in for the channel reader of a packaging library that is not served: the channel is
 * the text stored under its id in the APK Signing Block of the installed APK.
 */
public final class LocalChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private LocalChannelReader() {}

    /** The channel, or null when the APK carries none. */
    public static String getChannel(Context context) {
        return ApkSigningBlock.read(context, CHANNEL_BLOCK_ID);
    }
}
